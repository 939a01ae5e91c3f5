package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import java.time.Duration;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.StartHost;

import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Ads: the main page opens under the session-start interstitial's loading cover; when no interstitial is delivered
 * (the ad network here loads none), the cover is lifted and no ad dialog or banner stands in the user's way. The
 * in-app ad's loading dialog counts down, closes and leads to the in-app ad the common library stored.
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

    @Test
    public void theInAppAdLoadingDialogCountsDownThenTheStoredAdShowsAndAnAppLinkInItOpensInTheApp() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        // The in-app ad the common library's config stored (a web page ad).
        IaaManager.getPreferences(page).edit()
                .putInt(page.getString(IaaStrings.pref_key_setting_iaa_id), 7)
                .putBoolean(page.getString(IaaStrings.pref_key_IsImageIaa), false)
                .putString(page.getString(IaaStrings.pref_key_setting_iaa_title), "Sponsor")
                .putString(page.getString(IaaStrings.pref_key_setting_iaa_url), "https://ads.example/iaa/7")
                .commit();

        EventBus.getDefault().post(new IaaLoadEvent());
        shadowOf(Looper.getMainLooper()).idle();
        InterstitialDialogFragment loading = (InterstitialDialogFragment) page.getSupportFragmentManager().findFragmentByTag("IAALoadingDialog");
        assertNotNull("the loading dialog is up", loading);
        assertFalse(loading.isCancelable());
        assertEquals(View.GONE, loading.binding.deleteAdapter.getVisibility());

        // The countdown runs three seconds, then the dialog closes and the stored ad is loaded.
        for (int i = 0; i < 100 && loading.isAdded(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertFalse("the loading dialog closed", loading.isAdded());
        assertEquals(View.VISIBLE, loading.binding.deleteAdapter.getVisibility());
        InAppWebDialog ad = (InAppWebDialog) IaaManager.dispatchWrapper.payload;
        WebView adPage = ad.dialog.findViewById(R.id.iaaWebView);
        assertEquals("https://ads.example/iaa/7", shadowOf(adPage).getLastLoadedUrl());

        // Loaded, the page shows; a link to a radio station tapped in it opens the station and closes the ad.
        shadowOf(adPage).getWebViewClient().onPageFinished(adPage, "https://ads.example/iaa/7");
        assertTrue(ad.dialog.isShowing());
        assertTrue(shadowOf(adPage).getWebViewClient().shouldOverrideUrlLoading(adPage, "https://www.app-site.example/radio/r1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ad.dialog);
        assertNotNull("the station page is shown", DeepLinkRouterTest.shown(page, RadioStationFragment.class));
    }
}
