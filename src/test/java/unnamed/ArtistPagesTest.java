/*
 * Drives a started main page through an artist page and a DJ page, polling because answers arrive
 * on a network thread while views change only when the main looper is idled. The artist page's
 * SongEntry rows must read in the server's order, and the DJ page's adapter must begin with the
 * DJ's profile and a playlist. Rows added straight to the adapter's list and laid out at a fixed
 * 1080 by 1920 size check how button and carousel rows bind. The follow button is tapped twice,
 * and each time the server's getMyInfo answer and page.containsItem must agree.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.StartHost;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An artist's page lists the artist's songs; a DJ's page shows the DJ and their playlists, and follows and unfollows the DJ. */
@RunWith(RobolectricTestRunner.class)
public class ArtistPagesTest {
    @Test
    public void anArtistsPageAndADjsPageShowTheirRowsAndTheDjCanBeFollowedAndUnfollowed() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);

        page.openArtistPage(new JSONObject().put("ref", "a1").put("title", "The Lanterns"));
        shadowOf(Looper.getMainLooper()).idle();
        // The page opened last is the current fragment, cast to the list type the artist page
        // uses.
        VectorListFragment artist = (VectorListFragment) page.pageState.getCurrentFragment();
        // the answer's rows are added on the network thread, each with a refresh posted to the screen's thread
        for (long end = System.currentTimeMillis() + 10_000; artist.items.size() < 4 && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
        }
        // The extra wait lets the refreshes posted after the last row reach the main looper's
        // queue before it is idled.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> songs = new ArrayList<>();
        // Only SongEntry items are collected, so header or other rows in items do not change the
        // order compared.
        for (Object item : artist.items) {
            if (item instanceof SongEntry) {
                songs.add(((SongEntry) item).getSong().name);
            }
        }
        assertEquals(List.of("Summer Rain", "Night Drive"), songs);

        page.openDjPage("u3");
        shadowOf(Looper.getMainLooper()).idle();
        DjPageListFragment dj = (DjPageListFragment) page.pageState.getCurrentFragment();
        // Unlike the artist wait, this loop also idles the looper on each pass, so main-thread
        // work posted while the DJ page loads can run before the count is read again.
        for (long end = System.currentTimeMillis() + 10_000; dj.adapter.getItems().size() < 2 && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // Item 0 is the DJ's profile and item 1 the first playlist, in the order the answer lists
        // them.
        assertEquals("Leo", ((JSONObject) dj.adapter.getItems().get(0)).optString("name"));
        assertEquals("Sunset Mix", ((JSONObject) dj.adapter.getItems().get(1)).optString("title"));

        // the list lays out its rows as a screen's frame does
        dj.playList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        dj.playList.layout(0, 0, 1080, 1920);
        ProfileViewHolder profile = (ProfileViewHolder) dj.playList.findViewHolderForAdapterPosition(0);
        assertEquals(page.getString(R.string.follow), profile.binding.followButton.getText().toString());

        // button rows, as a page lists them: one with an image shows its icon, one without none
        int rows = dj.adapter.getItems().size();
        dj.adapter.getItems().add(new JSONObject().put("type", "button").put("title", "Share").put("img", ApiClient.baseUrl + "share.png"));
        // JSONObject.NULL rather than Java null is stored, so the "img" key is present but null.
        dj.adapter.getItems().add(new JSONObject().put("type", "button").put("title", "Report").put("img", JSONObject.NULL));
        dj.adapter.notifyDataSetChanged();
        dj.playList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        dj.playList.layout(0, 0, 1080, 1920);
        assertEquals(View.VISIBLE, ((ButtonViewHolder) dj.playList.findViewHolderForAdapterPosition(rows)).binding.iconView.getVisibility());
        assertEquals(View.GONE, ((ButtonViewHolder) dj.playList.findViewHolderForAdapterPosition(rows + 1)).binding.iconView.getVisibility());
        // a carousel row with a more link, then (the list read again) one without: the row keeps no more link
        dj.adapter.getItems().add(new JSONObject().put("type", "carousel").put("title", "Mixes").put("items", new JSONArray()).put("more", new JSONObject().put("title", "See all")));
        dj.adapter.notifyDataSetChanged();
        dj.playList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        dj.playList.layout(0, 0, 1080, 1920);
        // The same position gets a carousel without "more"; on rebinding, the holder must clear
        // the earlier more text and click listener.
        dj.adapter.getItems().set(rows + 2, new JSONObject().put("type", "carousel").put("title", "Live sets").put("items", new JSONArray()));
        dj.adapter.notifyDataSetChanged();
        dj.playList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        dj.playList.layout(0, 0, 1080, 1920);
        CarouselViewHolder carousel = (CarouselViewHolder) dj.playList.findViewHolderForAdapterPosition(rows + 2);
        assertEquals("Live sets", carousel.binding.titleText.getText().toString());
        assertEquals("", carousel.binding.moreText.getText().toString());
        assertFalse(carousel.binding.moreText.hasOnClickListeners());
        // The profile holder found before the rows were added is tapped; it still shows row 0.
        profile.binding.followButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // a logged-in user's follow is kept by the server: the user's page lists the followed DJ
        String following = "";
        for (long end = System.currentTimeMillis() + 10_000; !following.contains("\"u3\"") && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            // Each pass asks the server again; the followingUser array is turned to text and
            // searched for the quoted id, so a longer id such as "u33" does not match.
            try (okhttp3.Response me = ApiClient.executeGet(ApiClient.buildUrl("getMyInfo", null))) {
                following = new JSONObject(me.body().string()).getJSONObject("getMyInfo").getJSONArray("followingUser").toString();
            }
        }
        // The message carries the last followingUser text, shown if the follow never reached the
        // server.
        assertTrue(following, following.contains("\"u3\""));
        // containsItem with true checks the page's own record of followed users.
        assertTrue(page.containsItem("u3", true));

        // the row now reads Following; a second tap unfollows the DJ on the server and in the page's list
        shadowOf(Looper.getMainLooper()).idle();
        // Laying out again rebinds row 0, so the holder read next shows the updated label.
        dj.playList.layout(0, 0, 1080, 1920);
        profile = (ProfileViewHolder) dj.playList.findViewHolderForAdapterPosition(0);
        assertEquals(page.getString(R.string.following), profile.binding.followButton.getText().toString());
        profile.binding.followButton.performClick();
        // Loops until the page drops "u3" or ten seconds pass, idling so the unfollow's result is
        // applied.
        for (long end = System.currentTimeMillis() + 10_000; page.containsItem("u3", true) && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(page.containsItem("u3", true));
        // The server must also have dropped the DJ from followingUser.
        try (okhttp3.Response me = ApiClient.executeGet(ApiClient.buildUrl("getMyInfo", null))) {
            assertFalse(new JSONObject(me.body().string()).getJSONObject("getMyInfo").getJSONArray("followingUser").toString().contains("\"u3\""));
        }
    }
}
