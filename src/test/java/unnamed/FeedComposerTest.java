package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Social feed: the wall's new-post row opens the post composer. */
@RunWith(RobolectricTestRunner.class)
public class FeedComposerTest {
    @Test
    public void theNewPostRowOpensTheComposer() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        page.showSocialFeed();

        ((View) UserFeedFragmentTest.waitForText(page, page.getString(R.string.feed_post_button)).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        FeedItemFactory composer = (FeedItemFactory) page.pageState.getCurrentFragment();
        assertTrue(composer.editText.isShown());
    }
}
