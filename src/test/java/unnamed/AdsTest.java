package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.StartHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Ads: the main page opens under the session-start interstitial's loading cover; when no interstitial is delivered
 * (the ad network here loads none), the cover is lifted and no ad dialog or banner stands in the user's way.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /** Each test is a start in a new process: no preferences cached in memory by an earlier test's start. */
    @Before
    public void newProcess() {
        PreferenceCache.instance = null;
    }

    @Test
    public void withNoAdDeliveredTheInterstitialCoverIsLiftedAndNothingBlocksThePage() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(View.GONE, page.contentLayout4.getVisibility());
        assertFalse(AdManager.getInstance(page).isInterstitialReady());
        page.showInterstitialAd(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof AdDialog);
        assertEquals(0, page.bannerContainer.getChildCount());
        assertFalse(page.isFinishing());
    }
}
