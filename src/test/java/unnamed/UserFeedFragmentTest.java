package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Social feed: the feed tab loads the user's feed from the server, draws a post made earlier, and opens it. */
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
        long deadline = System.currentTimeMillis() + 10_000;
        while (posts(feed).isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<SocialFeedItem> posts = posts(feed);
        assertEquals(1, posts.size());
        assertEquals("Anyone up for a road trip playlist?", posts.get(0).message);

        // the list draws the post's row on the screen, and the row opens the post
        View row = waitForText(page, "Anyone up for a road trip playlist?");
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        View postArea = row.findViewById(R.id.post_bottom_layout);
        assertTrue(postArea.isShown());
        postArea.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.pageState.getCurrentFragment() instanceof SocialPostFragment);
        assertTrue(waitForText(page, "Anyone up for a road trip playlist?").isShown());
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

    /** The feed's post rows (the list also holds the new-post row). */
    private static List<SocialFeedItem> posts(UserFeedFragment feed) {
        List<SocialFeedItem> posts = new ArrayList<>();
        for (Object item : feed.items) {
            if (item instanceof SocialFeedItem) {
                posts.add((SocialFeedItem) item);
            }
        }
        return posts;
    }
}
