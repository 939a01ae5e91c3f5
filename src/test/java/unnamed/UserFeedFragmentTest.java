package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Social feed: the feed tab loads the user's feed from the server and lists a post made earlier. */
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
