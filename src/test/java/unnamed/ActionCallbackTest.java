package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.StartHost;
import lanmevia.mb32.player.MixerBoxMusicPlayerServiceTest;
import lanmevia.mb32.player.WindowMusicService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Sleep timer: settings' sleep-timer row asks for minutes; OK schedules the timer's work and settings shows it on; the
 * player panel's button turns it off; when it fires, the player and the page close.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionCallbackTest {
    @Test
    public void aSleepTimerSetInSettingsIsShownTurnedOffFromThePanelAndWhenItRunsClosesThePlayer() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        enterMinutes(page, "30");

        List<WorkInfo> work = WorkManager.getInstance(page).getWorkInfosForUniqueWork("sleepWork").get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        assertEquals("30", PreferenceCache.getStringOrDefault(page, "keysleeptimertext", ""));
        // the row's state is read off the UI thread and shown once the read is done
        for (long end = System.currentTimeMillis() + 5_000; !StartHost.visibleTexts(page).contains(page.getString(R.string.sleep_timer) + ":  " + page.getString(R.string.on)) && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(StartHost.visibleTexts(page).contains(page.getString(R.string.sleep_timer) + ":  " + page.getString(R.string.on)));

        // the player panel's sleep button turns the running timer off; the settings row reads off
        page.headerView.sleepTimerButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(page).getWorkInfosForUniqueWork("sleepWork").get().get(0).getState());
        // the row's state is read off the UI thread and shown once the read is done
        for (long end = System.currentTimeMillis() + 5_000; !StartHost.visibleTexts(page).contains(page.getString(R.string.sleep_timer) + ":  " + page.getString(R.string.off)) && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(StartHost.visibleTexts(page).contains(page.getString(R.string.sleep_timer) + ":  " + page.getString(R.string.off)));

        // with a song playing, the timer's work run closes the player and the page
        page.onNewIntent(new Intent(page, MainPage.class).putExtra("data", "https://www.app-site.example/music/0/yt0000005"));
        WindowMusicService window = MixerBoxMusicPlayerServiceTest.waitForPlayerState(page, 1).windowPlayerController.service;
        enterMinutes(page, "7");
        work = WorkManager.getInstance(page).getWorkInfosForUniqueWork("sleepWork").get();
        WorkManagerTestInitHelper.getTestDriver(page).setInitialDelayMet(work.get(0).getId());
        for (long end = System.currentTimeMillis() + 10_000; !page.isFinishing() && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(page.isFinishing());
        assertEquals(WindowPlayerState.WINDOW_PLAYER_STATE_INVISIBLE.ordinal(), window.playerState);
    }

    @Test
    public void lessThanOneMinuteIsAskedAgain() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        InputBottomSheetDialog sheet = enterMinutes(page, "0");

        assertTrue(WorkManager.getInstance(page).getWorkInfosForUniqueWork("sleepWork").get().isEmpty());
        assertNotSame(sheet, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Settings' sleep-timer row, the minutes typed into its sheet, OK; returns the sheet. */
    private static InputBottomSheetDialog enterMinutes(MainPage page, String minutes) {
        page.showSettingsFragment();
        shadowOf(Looper.getMainLooper()).idle();
        page.settingsFragment.sleepTimerButton.performClick();
        InputBottomSheetDialog sheet = (InputBottomSheetDialog) ShadowDialog.getLatestDialog();
        EditText field = sheet.findViewById(R.id.et_dialog_bottom_sheet_edittext);
        field.setText(minutes);
        ViewGroup layout = (ViewGroup) field.getParent();
        ViewGroup buttons = (ViewGroup) layout.getChildAt(layout.getChildCount() - 1);
        ((Button) buttons.getChildAt(1)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }
}
