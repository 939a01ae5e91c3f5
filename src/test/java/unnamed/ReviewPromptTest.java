/*
 * Drives the settings screen's five-stars row through its rating dialog and checks what pressing
 * OK leaves behind: a started ACTION_VIEW intent for the app's store page and a stored rating
 * version.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Rating prompt: settings' five-stars row asks for a rating; OK opens the store page and remembers the version rated. */
@RunWith(RobolectricTestRunner.class)
public class ReviewPromptTest {
    @Test
    public void rateFiveStarsOpensTheStorePage() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        page.showSettingsFragment();
        shadowOf(Looper.getMainLooper()).idle();
        // Drains every activity start queued during startup, so the next getNextStartedActivity
        // call returns only what the OK press launches.
        while (shadowOf(page.getApplication()).getNextStartedActivity() != null) {
        }

        page.settingsFragment.fiveStarsButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // OK is the dialog's positive button; the store intent is looked for only after idling the
        // main looper, so the click's posted work has run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent store = shadowOf(page.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + page.getPackageName(), store.getDataString());
        assertEquals(2003, PreferenceCache.getInt(0, page, "lastrateversion"));
    }
}
