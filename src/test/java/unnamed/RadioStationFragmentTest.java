/*
 * Robolectric tests open a radio station through MainPage and wait, polling the main looper, for
 * the station page to fill or for a toast. rowTexts flattens the text of every adapter row, so the
 * assertions can look for song titles without depending on the row layout. An unknown station is
 * expected to raise the try-again toast and leave the adapter empty.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Opening a radio station shows the station page with the songs the server lists for it. */
@RunWith(RobolectricTestRunner.class)
public class RadioStationFragmentTest {
    /**
     * Each row is built through getView with no convertView, so rows count even if the list has
     * not laid them out. Texts come in adapter order, then depth-first within each row.
     */
    static List<String> rowTexts(RadioStationFragment station) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < station.adapter.getCount(); i++) {
            collect(station.adapter.getView(i, null, station.listView), texts);
        }
        return texts;
    }

    /**
     * Walks the view tree depth-first, adding the text of each TextView; an empty TextView adds an
     * empty string.
     */
    static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void aStationPageListsTheStationsSongs() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        page.openRadioStation("r1", false);

        RadioStationFragment station = null;
        // The loop breaks as soon as a station page has rows; on a timeout station stays null and
        // the assertion below fails.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (page.pageState.getCurrentFragment() instanceof RadioStationFragment
                    && ((RadioStationFragment) page.pageState.getCurrentFragment()).adapter.getCount() > 0) {
                station = (RadioStationFragment) page.pageState.getCurrentFragment();
                break;
            }
        }
        assertTrue("station page with rows", station != null);
        assertEquals("City Radio", station.radioTitle);
        List<String> rows = rowTexts(station);
        // The message prints every collected text, so a failure shows what the rows held.
        assertTrue(String.valueOf(rows), rows.contains("Night Drive"));
        assertTrue(String.valueOf(rows), rows.contains("Golden Hour"));
    }

    @Test
    public void anUnknownStationTellsTheUserToTryAgainLater() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        page.openRadioStation("no-such-station", false);
        String wanted = page.getString(R.string.try_again_later);
        // The latest toast text can be null before any toast; calling equals on wanted handles
        // that without throwing.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                && !wanted.equals(ShadowToast.getTextOfLatestToast()); ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertEquals(wanted, ShadowToast.getTextOfLatestToast());
        // The station page is still shown for the unknown id, but its adapter stays empty.
        assertEquals(0, ((RadioStationFragment) page.pageState.getCurrentFragment()).adapter.getCount());
    }
}
