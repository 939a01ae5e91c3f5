package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Export library: settings' export row opens the backup page, whose button asks the system for a file to write. */
@RunWith(RobolectricTestRunner.class)
public class BackupLibraryFragmentTest {
    @Test
    public void exportAsksTheSystemForTheFileToWrite() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        page.showSettingsFragment();
        shadowOf(Looper.getMainLooper()).idle();

        page.settingsFragment.exportButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StartHost.visibleTexts(page).contains(page.getString(R.string.export_playlist_explanation)));

        page.downloadHelper.btn_choose_dir.performClick();
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.getAction());
        assertEquals("text/plain", picker.getType());
        assertEquals("music_library", picker.getStringExtra(Intent.EXTRA_TITLE));
    }
}
