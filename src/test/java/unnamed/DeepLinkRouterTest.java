/*
 * Opens the main page through links and checks which page each one leads to. One test passes a
 * search link to the running page's onNewIntent. Others clear PreferenceCache.instance, start the
 * page with a link, and wait through shown, which polls the current fragment for up to ten seconds
 * while idling the main looper. One calls DeepLinkRouter.handleUri directly and checks that it
 * reports the link handled, and the last logs in by e-mail on the local server and expects the
 * in-app browser to carry the token as a cookie.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.StandIns;
import lanmevia.mb32.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A link that reaches the running main page (its "data" extra) is routed to the page it names. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouterTest {
    @Test
    public void aSearchLinkShowsTheResultsForItsWord() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        // The link travels in the "data" extra of an intent sent to the running page, not as the
        // intent's data URI.
        page.onNewIntent(new Intent(page, MainPage.class).putExtra("data", "https://www.app-site.example/search/night"));

        SearchFragment results = null;
        // The loop ends once the search page has a non-empty pendingQuery and a loaded web page,
        // or after ten seconds.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && results == null; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // All three must hold at once: the search page shown, its answer stored, and its web
            // view loaded.
            if (page.pageState.getCurrentFragment() instanceof SearchFragment
                    && !((SearchFragment) page.pageState.getCurrentFragment()).pendingQuery.isEmpty()
                    && shadowOf((WebView) ((SearchFragment) page.pageState.getCurrentFragment()).binding.webView).getLastLoadedUrl() != null) {
                results = (SearchFragment) page.pageState.getCurrentFragment();
            }
        }
        assertTrue("results page shown with an answer and its web page loaded", results != null);
        assertEquals("night", results.query);
        // pendingQuery holds the search answer, so a song with the word is in it and one without
        // is not.
        assertTrue(results.pendingQuery.contains("Night Drive"));
        assertFalse(results.pendingQuery.contains("Summer Rain"));
    }

    /** Waits (up to ten seconds) until the page shows a fragment of that type, and returns it. */
    static <T> T shown(MainPage page, Class<T> type) throws Exception {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            if (type.isInstance(page.pageState.getCurrentFragment())) {
                return type.cast(page.pageState.getCurrentFragment());
            }
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // Returns null on timeout, and callers assert that the result is not null.
        return null;
    }

    @Test
    public void aRadioLinkOpenedFromOutsideTheAppShowsItsStation() throws Exception {
        // Drops the PreferenceCache instance left by earlier tests before the page starts with a
        // link.
        PreferenceCache.instance = null;
        MainPage page = (MainPage) StartHost.start(true, Uri.parse("https://www.app-site.example/radio/r1"));
        RadioStationFragment station = shown(page, RadioStationFragment.class);
        assertTrue("the station page is shown", station != null);
        assertEquals("r1", station.getArguments().getString("radioId"));
    }

    /** A podcast feed link followed in the app (a web page asks the router first) opens the feed and counts as handled. */
    @Test
    public void aPodcastFeedLinkOpensTheFeedAndIsReportedHandled() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        // handleUri returns true when the router handles the link itself.
        assertTrue(new DeepLinkRouter(page).handleUri("https://www.app-site.example/social-feed/channel/ch1?podcastId=pc1"));
        assertTrue("the feed page shows", shown(page, FavoriteFragment.class) != null);
    }

    @Test
    public void aLeaderboardLinkOpenedFromOutsideTheAppShowsTheLeaderboard() throws Exception {
        PreferenceCache.instance = null;
        MainPage page = (MainPage) StartHost.start(true, Uri.parse("appscheme://page/leaderboard/new"));
        LeaderboardFragment board = shown(page, LeaderboardFragment.class);
        assertTrue("the leaderboard is shown", board != null);
        // The "new" path segment selects LEADERBOARD_PAGE_NEW.
        assertEquals(LeaderboardPage.LEADERBOARD_PAGE_NEW, board.currentPage);
    }

    @Test
    public void aPodcastLinkOpenedFromOutsideTheAppShowsTheShow() throws Exception {
        PreferenceCache.instance = null;
        MainPage page = (MainPage) StartHost.start(true, Uri.parse("https://www.app-site.example/podcast/pc1"));
        assertTrue("the show page is shown", shown(page, PodcastShowFragment.class) != null);
    }

    @Test
    public void anArtistLinkShowsTheArtistsPage() throws Exception {
        PreferenceCache.instance = null;
        MainPage page = (MainPage) StartHost.start(true, Uri.parse("https://www.app-site.example/user/a1"));
        assertTrue("the artist's page is shown", shown(page, VectorListFragment.class) != null);
    }

    @Test
    public void aSearchLinkOpenedFromOutsideTheAppShowsTheResults() throws Exception {
        PreferenceCache.instance = null;
        MainPage page = (MainPage) StartHost.start(true, Uri.parse("https://www.app-site.example/search/night"));
        SearchFragment results = shown(page, SearchFragment.class);
        assertTrue("the results page is shown", results != null);
        assertEquals("night", results.query);
    }

    @Test
    public void anOpenLinkForTheInAppBrowserShowsItsPageInTheApp() throws Exception {
        PreferenceCache.instance = null;
        MainPage page = (MainPage) StartHost.start(true, Uri.parse("https://www.app-site.example/open?browserType=acps&acpsKey=k1&link="
                + Uri.encode("https://www.app-site.example/event")));
        WebViewFragment web = shown(page, WebViewFragment.class);
        assertTrue("the in-app web page is shown", web != null);
        // The web fragment keeps the acpsKey taken from the link's query.
        assertEquals("k1", web.acpsKey);
        assertEquals("https://www.app-site.example/event", shadowOf(web.webView).getLastLoadedUrl());
    }

    /** The in-app browser of a logged-in user, with no web session stored yet, carries the user's login to the page. */
    @Test
    public void anOpenLinkForTheInAppBrowserCarriesTheUsersLogin() throws Exception {
        PreferenceCache.instance = null;
        // Leo signed in by e-mail on an earlier start: the app keeps the session's token
        HttpURLConnection login = (HttpURLConnection) new URL(StandIns.start() + "authLogin?loginType=email").openConnection();
        // setDoOutput makes the connection send the written JSON as its body.
        login.setDoOutput(true);
        login.getOutputStream().write("{\"emailAuth\":{\"email\":\"leo@mail.example\"}}".getBytes(StandardCharsets.UTF_8));
        String token;
        try (InputStream in = login.getInputStream()) {
            // The access token lies under authLogin, data and mbIdAuth in the answer.
            token = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonObject("authLogin").getAsJsonObject("data").getAsJsonObject("mbIdAuth").get("accessToken").getAsString();
        }
        // commit writes at once, so the page started next reads the login type and token.
        RuntimeEnvironment.getApplication().getSharedPreferences("MY_SETTING", 0).edit().putString("loginType", "email")
                .putString("mbidtoken", token).commit();
        MainPage page = (MainPage) StartHost.start(true, Uri.parse("https://www.app-site.example/open?browserType=acps&acpsKey=k1&link="
                + Uri.encode("https://www.app-site.example/event")));
        assertTrue("the in-app web page is shown", shown(page, WebViewFragment.class) != null);
        // The page still holds the stored token unchanged.
        assertEquals(token, PreferenceCache.getStringOrDefault(page, "mbidtoken", ""));
        // The cookie is looked up for a different host from the link's page.
        String cookie = CookieManager.getInstance().getCookie("https://streamhub.example");
        // String.valueOf turns a missing cookie into "null", so the assert fails with the cookie
        // text as its message instead of throwing.
        assertTrue(cookie, String.valueOf(cookie).contains("mbid_access_token=" + token));
    }
}
