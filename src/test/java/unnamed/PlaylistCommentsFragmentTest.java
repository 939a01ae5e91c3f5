/*
 * Robolectric tests drive the playlist comments screen against the server reached through
 * ApiClient. Each test seeds a comment over HTTP and opens the screen through MainPage. The load
 * finishes off the test's direct control, so the test polls the comment adapter, sleeping and
 * idling the main looper, until rows appear or 10 seconds pass. It then acts on the screen by
 * posting, or by deleting through a long press, and checks the adapter and a fresh GET against the
 * server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.StartHost;
import lanmevia.mb32.classes.PlaylistItem;

import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Playlist comments: opening a playlist's comments lists the comments the server holds for it; a posted comment joins them. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistCommentsFragmentTest {
    @Test
    public void aPlaylistsCommentsListTheServersCommentsAndTakeANewOne() throws Exception {
        // The started host is cast to MainPage because the test calls its openComments and reads
        // its pageState.
        MainPage page = (MainPage) StartHost.start(true);
        // someone has commented on the playlist
        ApiClient.executePost(ApiClient.buildCommentUrl("p2"), "{\"message\": \"Perfect for the night bus\"}").close();

        page.openComments(new PlaylistItem("p2", "Late Night", "u2", "Mira", "2", "0", "", false));
        // Idling runs the fragment transaction queued by openComments, so getCurrentFragment
        // returns the comments page rather than the previous one.
        shadowOf(Looper.getMainLooper()).idle();
        PlaylistCommentsFragment comments = (PlaylistCommentsFragment) page.pageState.getCurrentFragment();
        long deadline = System.currentTimeMillis() + 10_000;
        // If the 10-second deadline passes with no rows, the loop ends and the count assertion
        // below fails instead of the test hanging; each pass idles the looper so posted results
        // reach the adapter.
        while (comments.commentAdapter.getCount() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, comments.commentAdapter.getCount());
        assertEquals("Perfect for the night bus", ((PlaylistCommentItem) comments.commentAdapter.getItem(0)).commentText);
        assertEquals(View.GONE, comments.emptyHint.getVisibility());
        assertEquals(View.GONE, comments.progressBar.getVisibility());

        // the user posts a comment of their own: the list shows it and the server keeps it
        comments.commentInput.setText("Great for a rainy day");
        // The posted comment is expected after the seeded one, at index 1, and the input is
        // expected to be emptied.
        comments.postButton.performClick();
        deadline = System.currentTimeMillis() + 10_000;
        while (comments.commentAdapter.getCount() < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, comments.commentAdapter.getCount());
        assertEquals("Great for a rainy day", ((PlaylistCommentItem) comments.commentAdapter.getItem(1)).commentText);
        assertEquals("", comments.commentInput.getText().toString());
        // A separate GET checks that the server kept the comment, not only that the adapter shows
        // it.
        try (Response stored = ApiClient.executeGet(ApiClient.buildPlaylistCommentsUrl(0, "p2"))) {
            assertTrue(stored.body().string().contains("Great for a rainy day"));
        }
    }

    /** A long press on a comment offers to delete it; deleting takes it off the list and off the server. */
    @Test
    public void deletingACommentTakesItOffTheList() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        ApiClient.executePost(ApiClient.buildCommentUrl("p3"), "{\"message\": \"Wrong playlist, sorry\"}").close();
        page.openComments(new PlaylistItem("p3", "Sunset Mix", "u3", "Leo", "3", "0", "", false));
        shadowOf(Looper.getMainLooper()).idle();
        PlaylistCommentsFragment comments = (PlaylistCommentsFragment) page.pageState.getCurrentFragment();
        long deadline = System.currentTimeMillis() + 10_000;
        while (comments.commentAdapter.getCount() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // getView builds a fresh row outside the list; its long click alone is enough to bring up
        // the menu.
        comments.commentAdapter.getView(0, null, comments.commentsList).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog menu = null;
        // The last AlertDialog that is showing and has a ListView is taken as the menu; if none
        // matches, menu stays null and the click below throws.
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (shown instanceof AlertDialog && shown.isShowing() && ((AlertDialog) shown).getListView() != null) {
                menu = (AlertDialog) shown;
            }
        }
        // Item 0 of the menu is the delete entry here; the loop then waits until the list is
        // empty.
        shadowOf(menu).clickOnItem(0);
        deadline = System.currentTimeMillis() + 10_000;
        while (comments.commentAdapter.getCount() > 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        try (okhttp3.Response answer = ApiClient.executeGet(ApiClient.commentsUrl(0, "p3"))) {
            // An exact string compare: after the deletion the server's answer for p3 holds an
            // empty comment array.
            assertEquals("{\"getPlaylistComments\":[]}", answer.body().string());
        }
        assertEquals(0, comments.commentAdapter.getCount());
    }
}
