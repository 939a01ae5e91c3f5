package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Sleep timer: settings' sleep-timer row asks for minutes; OK schedules the timer's work and settings shows it on. */
@RunWith(RobolectricTestRunner.class)
public class ActionCallbackTest {
    @Test
    public void aSleepTimerSetInSettingsIsScheduledAndShown() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        enterMinutes(page, "30");

        List<WorkInfo> work = WorkManager.getInstance(page).getWorkInfosForUniqueWork("sleepWork").get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        assertEquals("30", PreferenceCache.getStringOrDefault(page, "keysleeptimertext", ""));
        assertTrue(StartHost.visibleTexts(page).contains(page.getString(R.string.sleep_timer) + ":  " + page.getString(R.string.on)));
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
