/*
 * Seeds the server with a song post and a playlist post, sent through ApiClient.executePost to the
 * SocialFeed endpoint with the shareMusic and sharePlaylist actions. It then opens the social feed
 * and polls the fragment's items until both messages are listed or 10 seconds pass. Every feed
 * post seen along the way must have "Guest One" as its user's mediaName.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Social feed: posts made on one's wall with a song and with a playlist show on the feed with their author. */
@RunWith(RobolectricTestRunner.class)
public class WallSharedPostTest {
    @Test
    public void theFeedShowsTheSongAndPlaylistPosts() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        // posts made earlier, sent as the wall's post composer sends a song post and a playlist post
        ApiClient.executePost(LayoutUtils.appendJsonField("SocialFeed", null, new StringBuilder(), "&action=shareMusic"),
                "{\"music\": {\"t\": \"yt\", \"f\": \"yt0000003\"}, \"message\": \"For the drive home\"}").close();
        // The response is closed unread; only the server's side effect is needed.
        ApiClient.executePost(LayoutUtils.appendJsonField("SocialFeed", null, new StringBuilder(), "&action=sharePlaylist"),
                "{\"playlistId\": \"p2\", \"message\": \"My late night list\"}").close();

        page.showSocialFeed();
        shadowOf(Looper.getMainLooper()).idle();
        UserFeedFragment feed = (UserFeedFragment) page.pageState.getCurrentFragment();
        List<String> messages = new ArrayList<>();
        // The list is rebuilt on every pass, so a reloaded feed is never counted twice; the loop
        // stops at two messages or at the deadline.
        for (long deadline = System.currentTimeMillis() + 10_000; messages.size() < 2 && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            messages.clear();
            for (Object item : feed.items) {
                if (item instanceof SocialFeedItem) {
                    messages.add(((SocialFeedItem) item).message);
                    // This assertion runs inside the loop, so a post with another author fails the
                    // test at once instead of being waited out.
                    assertEquals("Guest One", ((SocialFeedItem) item).user.mediaName);
                }
            }
        }

        // The failure message prints the messages found, showing which post was missing.
        assertTrue(messages.toString(), messages.contains("For the drive home"));
        assertTrue(messages.toString(), messages.contains("My late night list"));
    }
}
