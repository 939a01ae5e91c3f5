package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings: the drawer's settings entry on the main page opens the settings screen with its rows. */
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
        // the rows carry their labels
        assertTrue(texts.toString(), texts.containsAll(List.of(page.getString(R.string.give_us_five_stars),
                page.getString(R.string.report_issue), page.getString(R.string.export_playlists), page.getString(R.string.data_transfer))));
    }
}
