package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import io.intercom.android.sdk.Intercom;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.StartHost;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowAlertDialog;

/** Settings: the drawer's settings entry on the main page opens the settings screen with its rows, and the rows do their work. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    @Test
    public void theSettingsEntryShowsTheSettingsScreen() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        page.showSettingsFragment();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page.settingsFragment.isVisible());
        // the sleep-timer row's state is read off the UI thread and shown once the read is done
        for (long end = System.currentTimeMillis() + 5_000; !StartHost.visibleTexts(page).contains(page.getString(R.string.sleep_timer) + ":  " + page.getString(R.string.off)) && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> texts = StartHost.visibleTexts(page);
        assertTrue(texts.toString(), texts.contains("VERSION 2003"));
        // no sleep timer is set on a fresh start
        assertTrue(texts.toString(), texts.contains(page.getString(R.string.sleep_timer) + ":  " + page.getString(R.string.off)));
        // the rows carry their labels
        assertTrue(texts.toString(), texts.containsAll(List.of(page.getString(R.string.give_us_five_stars),
                page.getString(R.string.report_issue), page.getString(R.string.export_playlists), page.getString(R.string.data_transfer))));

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

        // the personalized page's notification switches (sysinfo's schema): one turned off is stored by the server
        settings.personalizedButton.performClick();
        PersonalizedFragment personalized = (PersonalizedFragment) page.pageState.getCurrentFragment();
        for (long end = System.currentTimeMillis() + 10_000; personalized.notificationContainer.findViewById(R.id.personalized_switch_switch) == null
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        personalized.notificationContainer.findViewById(R.id.personalized_switch_switch).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        String info = "";
        for (long end = System.currentTimeMillis() + 10_000; !info.contains("\"artistNewSong\":\"false\"") && System.currentTimeMillis() < end; Thread.sleep(100)) {
            try (okhttp3.Response answer = ApiClient.executeGet(ApiClient.buildUrl("getMyInfo", null))) {
                info = answer.body().string();
            }
        }
        assertTrue(info, info.contains("\"artistNewSong\":\"false\""));
    }

    /** The terms of use row's page: a mail link in it, tapped on a device with no mail app, leaves the page up. */
    @Test
    public void aMailLinkInTheTermsOfUseWithNoMailAppLeavesThePageUp() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        page.showSettingsFragment();
        shadowOf(Looper.getMainLooper()).idle();
        // as on a device, an activity nothing handles is not started but refused
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        page.settingsFragment.termsOfUseButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView terms = ShadowDialog.getLatestDialog().findViewById(R.id.wv_dialog);
        assertEquals("https://www.player-site.example/terms?country=TW", shadowOf(terms).getLastLoadedUrl());

        assertTrue(shadowOf(terms).getWebViewClient().shouldOverrideUrlLoading(terms, "mailto:support@player-site.example"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(page.isFinishing());
    }

    /** Two songs of the user's playlist that the player found gone: the missing-songs row opens their page. */
    @Test
    public void theMissingSongsRowListsTheUnplayableSongs() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        String pid = String.valueOf(page.getDatabaseHelper().insertPlaylist("Road Trip", 0, "2", ""));
        for (String[] song : new String[][] {{"Summer Rain", "yt0000001"}, {"Night Drive", "yt0000003"}}) {
            page.getDatabaseHelper().insertSong(pid, song[0], 0, "200", song[1], "").blockingAwait();
            page.playerController.service.updateLocalLibrarySong(song[1], false);
        }
        page.showSettingsFragment();
        long deadline = System.currentTimeMillis() + 10_000;
        while (!page.settingsFragment.missingSongsLayout.isShown() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        page.settingsFragment.missingSongsLayout.performClick();
        List<String> texts = List.of();
        while (!texts.containsAll(List.of("Summer Rain", "Night Drive")) && System.currentTimeMillis() < deadline + 10_000) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            texts = StartHost.visibleTexts(page);
        }
        assertTrue(String.valueOf(page.pageState.getCurrentFragment()), page.pageState.getCurrentFragment() instanceof FindMissingSongsFragment);
        assertTrue(texts.toString(), texts.containsAll(List.of("Summer Rain", "Night Drive")));
    }

    /** Redeem: a gift code typed into the redeem row's sheet adds its coins and says so; the same code again is refused. */
    @Test
    public void aRedeemedCodeShowsItsResult() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        page.showSettingsFragment();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog first = redeem(page, "WELCOME50");
        assertEquals(page.getString(R.string.redeem_success), shadowOf(first).getTitle().toString());
        assertEquals("50 coins added, 90 in all", ((TextView) first.findViewById(R.id.dialog_tv)).getText().toString());
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AlertDialog again = redeem(page, "WELCOME50");
        assertEquals(page.getString(R.string.redeem_fail), shadowOf(again).getTitle().toString());
    }

    private static AlertDialog redeem(MainPage page, String code) throws Exception {
        page.settingsFragment.redeemButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText field = ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_bottom_sheet_edittext);
        field.setText(code);
        ViewGroup layout = (ViewGroup) field.getParent();
        ((ViewGroup) layout.getChildAt(layout.getChildCount() - 1)).getChildAt(1).performClick();
        AlertDialog shown = null;
        for (int i = 0; i < 200 && shown == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv) != null) {
                shown = (AlertDialog) ShadowDialog.getLatestDialog();
            }
        }
        return shown;
    }

    /** A theme the user can't afford: its unlock button asks for more coins, and the dialog's button opens the coin page with its rows. */
    @Test
    public void unlockingAThemeWithTooFewCoinsOffersTheCoinPage() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        // the coin state an earlier getVirtualCurrencyInfo left: 10 coins, one theme for sale at 50
        DictionaryLoader.getPreferences(page).edit().putInt("deposit", 10).putString("expenditure",
                "{\"appTheme\":{\"ocean\":{\"title\":\"Ocean\",\"cost\":50,\"info\":{\"color\":\"#2040a0\"},"
                + "\"needMoreCoinsMessage\":{\"title\":\"Not enough coins\",\"body\":\"Ocean costs 50 coins.\",\"rightButton\":\"Get coins\"}}}}").commit();
        page.showSettingsFragment();
        shadowOf(Looper.getMainLooper()).idle();
        page.settingsFragment.themesButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ThemeListFragment themes = (ThemeListFragment) page.pageState.getCurrentFragment();
        ListAdapter rows = themes.listView.getAdapter();
        View ocean = null;
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItem(i) instanceof ThemeItem && "ocean".equals(((ThemeItem) rows.getItem(i)).id)) {
                ocean = rows.getView(i, null, themes.listView);
            }
        }
        ocean.findViewById(R.id.btn_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Not enough coins", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(String.valueOf(page.pageState.getCurrentFragment()), page.pageState.getCurrentFragment() instanceof IndicatorListFragment);
        // the coin page shows its rows: the coins, then the achievements that earn more
        List<String> shown = List.of();
        for (long deadline = System.currentTimeMillis() + 10_000; !shown.contains("Follow a playlist") && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            shown = StartHost.visibleTexts(page);
        }
        assertTrue(shown.toString(), shown.contains("Follow a playlist"));
    }

    /** Themes bought but not yet downloaded: applying one offers to download them all, and yes starts it when media access is already granted. */
    @Test
    public void yesToDownloadingBoughtThemesStartsTheDownload() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        DictionaryLoader.getPreferences(page).edit().putString("purchased",
                "{\"appTheme\":{\"ocean\":{\"info\":{\"color\":\"#2040a0\"}}}}").commit();
        PreferenceCache.putBoolean(page, "allthemehasdownloaded", false);
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        applyTheDefaultTheme(page);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(page.getString(R.string.download_whole_bought_themes_content), shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(PreferenceCache.getBoolean(page, "allthemehasdownloaded", false));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    /** Yes to downloading the bought themes when none is bought: the progress dialog closes again. */
    @Test
    public void yesToDownloadingThemesWithNoneBoughtClosesTheProgress() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        PreferenceCache.putBoolean(page, "allthemehasdownloaded", false);
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        applyTheDefaultTheme(page);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The theme changed twice in quick succession: the theme stored, once the writes queued are done, is the one chosen last. */
    @Test
    public void aThemeChangedTwiceInQuickSuccessionStoresTheLastOne() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        PreferenceCache.putString(page, "apptabtheme", "ocean");
        PreferenceCache.putString(page, "apptabtheme", "forest");
        PreferenceCache.getInstance(page).executor.submit(() -> { }).get();

        assertEquals("forest", page.getSharedPreferences("MY_SETTING", 0).getString("apptabtheme", ""));
    }

    /** A setting read on a second thread while the first read still loads the stored settings gets the stored value. */
    @Test
    public void aSettingReadWhileTheFirstReadStillLoadsGetsTheStoredValue() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("MY_SETTING", 0).edit().putBoolean("islogin", true).commit();
        CountDownLatch loading = new CountDownLatch(1);
        CountDownLatch goOn = new CountDownLatch(1);
        Context slowDisk = new ContextWrapper(app) {
            @Override
            public SharedPreferences getSharedPreferences(String name, int mode) {
                loading.countDown();
                try {
                    goOn.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return super.getSharedPreferences(name, mode);
            }
        };
        Thread first = new Thread(() -> {
            // the app's own start work may load the settings first: start again until this read is the one loading them
            while (loading.getCount() > 0) {
                PreferenceCache.instance = null;
                PreferenceCache.getInstance(slowDisk);
            }
        });
        first.start();
        assertTrue(loading.await(5, TimeUnit.SECONDS));
        AtomicReference<Object> read = new AtomicReference<>();
        Thread second = new Thread(() -> read.set(PreferenceCache.getBoolean(app, "islogin", false)));
        second.start();
        Thread.sleep(300);
        goOn.countDown();
        second.join(10_000);
        first.join(10_000);

        assertEquals(true, read.get());
    }

    /** Settings → Themes, then Apply on the default theme's row. */
    private static void applyTheDefaultTheme(MainPage page) {
        page.showSettingsFragment();
        shadowOf(Looper.getMainLooper()).idle();
        page.settingsFragment.themesButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ThemeListFragment themes = (ThemeListFragment) page.pageState.getCurrentFragment();
        ListAdapter rows = themes.listView.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItem(i) instanceof ThemeItem && "appThemeDefault".equals(((ThemeItem) rows.getItem(i)).id)) {
                rows.getView(i, null, themes.listView).findViewById(R.id.btn_buy).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
