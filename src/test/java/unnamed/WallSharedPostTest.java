package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.StartHost;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 18, social feed: posts made on one's wall with a song and with a playlist show on the feed with what they share. */
@RunWith(RobolectricTestRunner.class)
public class WallSharedPostTest {
    @Test
    public void theFeedShowsTheSharedSongAndPlaylist() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        // posts made earlier, sent as the wall's post composer sends a song post and a playlist post
        ApiClient.executePost(LayoutUtils.appendJsonField("SocialFeed", null, new StringBuilder(), "&action=shareMusic"),
                "{\"music\": {\"t\": \"yt\", \"f\": \"yt0000003\"}, \"message\": \"For the drive home\"}").close();
        ApiClient.executePost(LayoutUtils.appendJsonField("SocialFeed", null, new StringBuilder(), "&action=sharePlaylist"),
                "{\"playlistId\": \"p2\", \"message\": \"My late night list\"}").close();

        page.showSocialFeed();
        shadowOf(Looper.getMainLooper()).idle();
        UserFeedFragment feed = (UserFeedFragment) page.pageState.getCurrentFragment();
        PlaylistFeedItem2 song = null;
        PlaylistFeedItem2 playlist = null;
        for (long deadline = System.currentTimeMillis() + 10_000; (song == null || playlist == null) && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (Object item : feed.items) {
                if (item instanceof PlaylistFeedItem2 && "For the drive home".equals(((PlaylistFeedItem2) item).message)) {
                    song = (PlaylistFeedItem2) item;
                } else if (item instanceof PlaylistFeedItem2 && "My late night list".equals(((PlaylistFeedItem2) item).message)) {
                    playlist = (PlaylistFeedItem2) item;
                }
            }
        }

        assertEquals("Night Drive", ((SongItem) song.items.get(0)).name);
        assertEquals("Late Night", ((PlaylistItem) playlist.items.get(0)).name);
    }
}
