package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.StartHost;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.fragments.SongFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Replace a song: "replace" in the menu of a played song on the history page opens the replace sheet, which lists other
 * videos for the song, the first one picked; a tapped candidate is then the only one picked.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplaceSongDialogTest {
    @Test
    public void replacingASongListsOtherVideosWithTheFirstPicked() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        // a song played from a playlist page: the player records it in the history
        SongFragmentTest.playFromPlaylistPage(page, "p2", "yt0000003");
        page.showHistoryPage(false);
        SongFragment history = (SongFragment) page.pageState.getCurrentFragment();
        SongEntry row = null;
        long deadline = System.currentTimeMillis() + 10_000;
        while (row == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < history.adapterSource.getCount(); i++) {
                Object item = history.adapterSource.getItem(i);
                if (item instanceof SongEntry && ((SongEntry) item).getSong().ytId.equals("yt0000003")) {
                    row = (SongEntry) item;
                }
            }
        }

        // long press on the song, then "replace" in its menu
        history.onFolderClick(row);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView candidates = sheet.findViewById(R.id.lv_similar_songs);
        deadline = System.currentTimeMillis() + 10_000;
        while (candidates.getAdapter().getCount() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(sheet.isShowing());
        assertEquals(1, candidates.getAdapter().getCount());
        SongEntry first = (SongEntry) candidates.getAdapter().getItem(0);
        assertEquals("yt0000001", first.getSong().ytId);
        assertTrue(first.selected);
        assertTrue(sheet.findViewById(R.id.btn_dialog_yes).isEnabled());

        // a search for "rain" lists two, the first picked; a tap on the second picks it alone: only its row is shaded
        ((EditText) sheet.findViewById(R.id.et_search_field)).setText("rain");
        sheet.findViewById(R.id.tv_find_similar).performClick();
        deadline = System.currentTimeMillis() + 10_000;
        while (!sheet.findViewById(R.id.btn_dialog_yes).isEnabled() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        candidates.performItemClick(null, 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 2; i++) {
            View shown = candidates.getAdapter().getView(i, null, candidates);
            assertEquals(i == 1 ? Color.LTGRAY : Color.WHITE, ((ColorDrawable) shown.getBackground()).getColor());
        }
    }
}
