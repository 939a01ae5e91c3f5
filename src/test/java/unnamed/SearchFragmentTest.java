/*
 * Exercises the toolbar search box end to end under Robolectric. A submitted query must open the
 * results page with a script listing the matching catalogue songs, and must add the term to the
 * search history table. Typing alone must fill the search adapter with artist rows and server
 * suggestion rows. A message posted to the results page's bridge must open a podcast page. The
 * tests poll with real sleeps plus looper idling, because the work finishes on other threads and
 * posts back to the main thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A search typed in the toolbar opens the results page with the catalogue's matching songs and is kept in the history. */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    @Test
    public void aToolbarSearchShowsTheMatchingSongsAndIsRemembered() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        page.searchEditText.setText("rain");
        page.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        SearchFragment results = null;
        // Polls for up to ten seconds; each pass sleeps to let background work run and advances
        // the main looper clock by 200 ms, so delayed posts also run. The page counts as ready
        // only when it is a SearchFragment whose pendingQuery is non-empty and whose web view has
        // loaded a URL.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (page.pageState.getCurrentFragment() instanceof SearchFragment
                    && !((SearchFragment) page.pageState.getCurrentFragment()).pendingQuery.isEmpty()
                    && shadowOf((WebView) ((SearchFragment) page.pageState.getCurrentFragment()).binding.webView).getLastLoadedUrl() != null) {
                results = (SearchFragment) page.pageState.getCurrentFragment();
                break;
            }
        }
        assertTrue("results page shown with an answer and its web page loaded", results != null);
        assertEquals("rain", results.query);
        // the script handed to the results web page
        assertTrue(results.pendingQuery.contains("Summer Rain"));
        assertTrue(results.pendingQuery.contains("Rain on the Roof"));
        assertFalse(results.pendingQuery.contains("Night Drive"));

        // Reads the NAME column of the search history table; with no ordering given, the last row
        // returned is expected to hold the term just searched.
        try (Cursor history = page.getDatabaseHelper().database.query("tableSearchHistory", new String[]{"NAME"}, null, null, null, null, null)) {
            assertTrue(history.moveToLast());
            assertEquals("rain", history.getString(0));
        }
    }

    @Test
    public void typingShowsTheMatchingArtistsAndSuggestions() throws Exception {
        // Drops the cached PreferenceCache instance so the next access does not reuse the one held
        // before this test.
        PreferenceCache.instance = null;
        MainPage page = (MainPage) StartHost.start(true);
        page.searchEditText.setText("lantern");

        List<String> artists = new ArrayList<>();
        List<String> suggestions = new ArrayList<>();
        // Stops as soon as any server suggestion arrives. Artist rows are collected on every pass,
        // so the exact-list check below also fails if the same artist shows up on several passes
        // before that.
        for (long end = System.currentTimeMillis() + 10_000; suggestions.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (page.searchAdapter.suggestions != null) {
                // Iterates over a copy of the adapter's list rather than the live list, guarding
                // against changes made while the main looper runs.
                for (Object row : new ArrayList<Object>(page.searchAdapter.suggestions)) {
                    // type 5: an artist of the popular-artist list, type 4: a server suggestion
                    if (((SearchItem) row).type == 5) {
                        artists.add(((SearchItem) row).text);
                    } else if (((SearchItem) row).type == 4) {
                        suggestions.add(((SearchItem) row).text);
                    }
                }
            }
        }
        assertEquals(List.of("The Lanterns"), suggestions);
        assertEquals(List.of("The Lanterns"), artists);
    }

    /** An episode tapped on the results web page opens that podcast's page, at the episode. */
    @Test
    public void anEpisodeTappedOnTheResultsPageOpensItsPodcast() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        page.searchEditText.setText("rain");
        page.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                && !(page.pageState.getCurrentFragment() instanceof SearchFragment); ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        SearchFragment results = (SearchFragment) page.pageState.getCurrentFragment();

        // what the results page's script hands to its bridge when an episode is tapped
        results.jsBridge.postMessage("{\"clickItem\":{\"type\":\"episode\",\"podcastId\":\"pod-7\",\"guid\":\"ep%2F3\"}}");
        shadowOf(Looper.getMainLooper()).idle();

        PodcastInfoFragment podcast = (PodcastInfoFragment) page.pageState.getCurrentFragment();
        assertEquals("pod-7", podcast.podcastId);
        assertEquals("ep/3", podcast.podcastTitle);
    }
}
