package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.StartHost;
import lanmevia.mb32.classes.PlaylistItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Playlist comments: opening a playlist's comments lists the comments the server holds for it. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistCommentsFragmentTest {
    @Test
    public void openingAPlaylistsCommentsListsTheServersComments() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        // someone has commented on the playlist
        ApiClient.executePost(ApiClient.buildCommentUrl("p2"), "{\"message\": \"Perfect for the night bus\"}").close();

        page.openComments(new PlaylistItem("p2", "Late Night", "u2", "Mira", "2", "0", "", false));
        shadowOf(Looper.getMainLooper()).idle();
        PlaylistCommentsFragment comments = (PlaylistCommentsFragment) page.pageState.getCurrentFragment();
        long deadline = System.currentTimeMillis() + 10_000;
        while (comments.commentAdapter.getCount() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, comments.commentAdapter.getCount());
        assertEquals("Perfect for the night bus", ((PlaylistCommentItem) comments.commentAdapter.getItem(0)).commentText);
        assertEquals(View.GONE, comments.emptyHint.getVisibility());
        assertEquals(View.GONE, comments.progressBar.getVisibility());
    }
}
