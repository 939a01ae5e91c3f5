/*
 * Checks the alarm prompt that follows playback on a started main page. Stopping playback shows a
 * prompt with the alarm-clock promotion text, its positive button leads to a download hint, and
 * that hint's positive button starts an activity whose data is a store link. The main looper is
 * idled after each step so posted dialog work runs before the latest dialog is read. The time the
 * prompt was shown must also be saved under "lastshowalarmpromotion".
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Music alarm: when the user closes the player, the good-night prompt offers the alarm-clock app; without it
 * installed the app offers its store page.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmPromptListenerTest {
    @Test
    public void closingThePlayerOffersTheAlarmClockApp() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        page.stopPlayback();
        // Idling runs the work the stop posts, so the prompt exists before getLatestDialog reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(page.getString(R.string.alarm_clock_promotion_text), ((ShadowAlertDialog) shadowOf(prompt)).getMessage().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog download = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(page.getString(R.string.alarm_clock_download_hint), ((ShadowAlertDialog) shadowOf(download)).getMessage().toString());
        // Drains activities started earlier, such as during page start, so the next read returns
        // only the one the download button starts.
        while (shadowOf(page.getApplication()).getNextStartedActivity() != null) {
        }
        download.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(page.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.mixerbox.android.clock", store.getDataString());
        // The stored time defaults to 0 when absent, so a value above 0 means the prompt recorded
        // when it was shown.
        assertTrue(PreferenceCache.getLong(0L, "lastshowalarmpromotion", page) > 0);
    }
}
