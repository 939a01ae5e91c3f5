package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.time.Duration;
import java.util.function.Consumer;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.StartHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Ads: the main page opens under the session-start interstitial's loading cover; when no interstitial is delivered
 * (the ad network here loads none), the cover is lifted and no ad dialog or banner stands in the user's way. The
 * in-app ad the server answers the page's check with is stored; the loading dialog counts down, closes and leads to
 * it (an ad-free user gets none: AdFreeTest).
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /** Each test is a start in a new process: no preferences cached in memory by an earlier test's start. */
    @Before
    public void newProcess() {
        PreferenceCache.instance = null;
        IaaManager.dispatchWrapper = null;
    }

    @Test
    public void withNoAdDeliveredTheInterstitialCoverIsLiftedAndNothingBlocksThePage() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(View.GONE, page.interstitialLoading.getVisibility());
        assertFalse(AdManager.getInstance(page).isInterstitialReady());
        page.showInterstitialAd(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof AdDialog);
        assertEquals(0, page.bannerContainer.getChildCount());
        assertFalse(page.isFinishing());
    }

    @Test
    public void theServerAnsweredInAppAdShowsAfterTheLoadingDialogsCountdownAndAnAppLinkInItOpensInTheApp() throws Exception {
        InterstitialDialogFragment[] loading = new InterstitialDialogFragment[1];
        boolean[] cancelableWhileLoading = new boolean[1];
        int[] closeWhileLoading = new int[1];
        onLoadingDialog(fragment -> {
            loading[0] = fragment;
            cancelableWhileLoading[0] = fragment.isCancelable();
            closeWhileLoading[0] = fragment.binding.deleteAdapter.getVisibility();
        });
        // A returning user who has not removed the ads: told of the refreshed sysinfo, the page asks the server for an
        // in-app ad (checkIaa), which answers the open ad of its data.
        MainPage page = (MainPage) StartHost.start(true);
        for (int i = 0; i < 300 && !(IaaManager.dispatchWrapper != null && IaaManager.dispatchWrapper.payload instanceof InAppWebDialog); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The answer is stored as the ad module's in-app ad.
        assertEquals(7, IaaManager.getPreferences(page).getInt(page.getString(IaaStrings.pref_key_setting_iaa_id), -1));
        assertEquals("Sponsor", IaaManager.getPreferences(page).getString(page.getString(IaaStrings.pref_key_setting_iaa_title), null));

        // The loading dialog was up, not cancelable and without its close button; its countdown ended, it closed and
        // the stored ad was loaded.
        assertNotNull("the loading dialog was up", loading[0]);
        assertFalse(cancelableWhileLoading[0]);
        assertEquals(View.GONE, closeWhileLoading[0]);
        assertFalse("the loading dialog closed", loading[0].isAdded());
        assertEquals(View.VISIBLE, loading[0].binding.deleteAdapter.getVisibility());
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

    /** Hands each in-app ad loading dialog that a main page of this start shows to the consumer, once its view is made. */
    static void onLoadingDialog(Consumer<InterstitialDialogFragment> consumer) {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity instanceof MainPage) {
                    ((MainPage) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                            if (f instanceof InterstitialDialogFragment) {
                                consumer.accept((InterstitialDialogFragment) f);
                            }
                        }
                    }, false);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
