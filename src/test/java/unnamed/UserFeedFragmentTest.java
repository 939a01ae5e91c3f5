package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Social feed: the feed tab loads the user's feed from the server, draws a post made earlier, and opens it; a post is
 * liked, unliked and commented on from its row.
 */
@RunWith(RobolectricTestRunner.class)
public class UserFeedFragmentTest {
    @Test
    public void theSocialFeedListsAPostedMessage() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        // a post made earlier, sent as the post composer sends a text post
        ApiClient.executePost(LayoutUtils.appendJsonField("SocialFeed", null, new StringBuilder(), "&action=regularPost"),
                "{\"message\": \"Anyone up for a road trip playlist?\"}").close();

        page.showSocialFeed();
        shadowOf(Looper.getMainLooper()).idle();
        UserFeedFragment feed = (UserFeedFragment) page.pageState.getCurrentFragment();

        // the list draws the post's row on the screen; the row's reaction count opens the post (the stand-in's new
        // post has no reactions, so its count area is hidden and is tapped directly)
        View row = row(page, feed, "Anyone up for a road trip playlist?");
        row.findViewById(R.id.reaction_count_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((SocialPostFragment) page.pageState.getCurrentFragment()).listView.isShown());
    }

    private static final String MESSAGE = "Songs for a rainy Sunday?";

    @Test
    public void aPostIsLikedUnlikedAndCommentedOnFromTheFeed() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        ApiClient.executePost(LayoutUtils.appendJsonField("SocialFeed", null, new StringBuilder(), "&action=regularPost"),
                "{\"message\": \"" + MESSAGE + "\"}").close();
        page.showSocialFeed();
        shadowOf(Looper.getMainLooper()).idle();
        UserFeedFragment feed = (UserFeedFragment) page.pageState.getCurrentFragment();

        // a tap on the like button likes the post; the reloaded feed still shows it liked, with its count
        View row = row(page, feed, MESSAGE);
        assertTrue(row.findViewById(R.id.reaction_button).isShown());
        row.findViewById(R.id.reaction_button).performClick();
        assertEquals("like", post(feed, MESSAGE).reactionState.secondary);
        assertEquals(1L, post(feed, MESSAGE).countState.secondary);
        row = reload(page, feed);
        assertEquals("like", post(feed, MESSAGE).reactionState.secondary);
        assertEquals("1", ((TextView) row.findViewById(R.id.reaction_count_text)).getText().toString());

        // a second tap undoes it, on the server too
        row.findViewById(R.id.reaction_button).performClick();
        row = reload(page, feed);
        assertEquals("null", post(feed, MESSAGE).reactionState.secondary);
        assertFalse(row.findViewById(R.id.reaction_count_container).isShown());

        // the comment button opens the post's comments; a comment sent there is listed, and the row counts it
        assertTrue(row.findViewById(R.id.comment_button).isShown());
        row.findViewById(R.id.comment_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CommentFragment comments = (CommentFragment) page.fragmentManager.findFragmentByTag("SocialCommentDialogFragment");
        ((TextView) comments.rootView.findViewById(R.id.comment_field_edit_text)).setText("Anything slow and acoustic");
        comments.rootView.findViewById(R.id.comment_field_send_button).performClick();
        for (long deadline = System.currentTimeMillis() + 10_000; comments.mComments.isEmpty() && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Anything slow and acoustic", comments.mComments.get(0).message);
        assertTrue(shows(comments.getDialog().getWindow().getDecorView(), "Anything slow and acoustic"));
        TextView count = row.findViewById(R.id.comment_count_text);
        assertTrue(count.isShown());
        assertEquals(page.getString(R.string.feed_comment_count_singular, 1), count.getText().toString());
        reload(page, feed);
        assertEquals(1, post(feed, MESSAGE).commentCount);
    }

    /** Whether a shown TextView under view ends with this text (a comment's row puts its time before it). */
    private static boolean shows(View view, String text) {
        boolean found = view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().endsWith(text);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found |= shows(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    /** The row (the list's child) of the post with this message, once it is loaded, scrolled to as the user does. */
    private static View row(MainPage page, UserFeedFragment feed, String message) throws Exception {
        for (long deadline = System.currentTimeMillis() + 10_000; post(feed, message) == null && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ListView list = (ListView) feed.binding.insertAdapter;
        list.setSelection(list.getHeaderViewsCount() + feed.items.indexOf(post(feed, message)));
        View row = waitForText(page, message);
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Pulls the feed again once the app's calls have reached the server, and answers the row of its post. */
    private static View reload(MainPage page, UserFeedFragment feed) throws Exception {
        while (ApiClient.httpClient.dispatcher().queuedCallsCount() + ApiClient.httpClient.dispatcher().runningCallsCount() > 0) {
            Thread.sleep(20);
        }
        SocialFeedItem before = post(feed, MESSAGE);
        feed.reload();
        for (long deadline = System.currentTimeMillis() + 10_000; (post(feed, MESSAGE) == null || post(feed, MESSAGE) == before)
                && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return row(page, feed, MESSAGE);
    }

    /** The shown TextView with this text, once the screen draws it (the feed loads from the server). */
    static TextView waitForText(MainPage page, String text) throws Exception {
        long deadline = System.currentTimeMillis() + 10_000;
        TextView found = null;
        while (found == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            found = find(page.getWindow().getDecorView(), text);
        }
        assertNotNull(text, found);
        return found;
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The feed's post with this message (the list also holds the new-post row), or null. */
    private static SocialFeedItem post(UserFeedFragment feed, String message) {
        for (Object item : new ArrayList<>(feed.items)) {
            if (item instanceof SocialFeedItem && message.equals(((SocialFeedItem) item).message)) {
                return (SocialFeedItem) item;
            }
        }
        return null;
    }
}
