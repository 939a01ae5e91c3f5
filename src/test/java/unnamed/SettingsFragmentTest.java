package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import io.intercom.android.sdk.Intercom;

import java.time.Duration;
import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.StartHost;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Settings: the drawer's settings entry on the main page opens the settings screen with its rows, and the rows do their work. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    @Test
    public void theSettingsEntryShowsTheSettingsScreen() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        page.showSettingsFragment();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page.settingsFragment.isVisible());
        List<String> texts = StartHost.visibleTexts(page);
        assertTrue(texts.toString(), texts.contains("VERSION 2003"));
        // no sleep timer is set on a fresh start
        assertTrue(texts.toString(), texts.contains(page.getString(R.string.sleep_timer) + ":  " + page.getString(R.string.off)));

        // the rows open their dialog or flow
        SettingsFragment settings = page.settingsFragment;
        long deadline = System.currentTimeMillis() + 10_000;
        while (!DictionaryLoader.getPreferences(page).getString("expenditure", "{}").contains("removeBannerAd")
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // removing ads: the offer; with fewer coins than it costs it points to earning them, and the user stays unpaid
        settings.removeAdsButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("More coins needed", shadowOf(offer).getTitle().toString());
        assertFalse(AlertHelper.isAdRemoved(page));
        assertFalse(MixerBoxUtils.isPremium(page) || Navigator2.hasSubscription(page));
        offer.dismiss();

        settings.redeemButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof InputBottomSheetDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        settings.youtubeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // no alarm app on the device: its download is offered
        settings.musicAlarmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.alarm_clock_download_hint), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // reporting a problem opens the support chat
        settings.reportButton.performClick();
        assertEquals(1, Intercom.client().messageComposerCount);
    }
}
