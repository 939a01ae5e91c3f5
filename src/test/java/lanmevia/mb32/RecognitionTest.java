/*
 * Drives the recognition page on a logged-in start: it opens from the main page, asks for the
 * microphone, and is then fed a repeating byte pattern, then silence, then the pattern again
 * before its search is opened. Answers are not read at once; the result helper polls the title
 * view, sleeping and idling the main looper, for up to ten seconds. The title is cleared before
 * each new press so the poll waits for the new answer. The search history is read straight from
 * the app's SQLite table.
 */
package lanmevia.mb32;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;

import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import unnamed.HeaderFragment;
import unnamed.PreferenceCache;
import unnamed.SearchFragment;

/** Music recognition: the start button first asks for the microphone; a recording of a catalogue song is found, silence is not. */
@RunWith(RobolectricTestRunner.class)
public class RecognitionTest {
    /** Each test is a start in a new process: no preferences cached in memory by an earlier test's start. */
    @Before
    public void newProcess() {
        PreferenceCache.instance = null;
    }

    @Test
    public void theRecognitionPageAsksForTheMicrophoneThenFindsASongAndNotSilence() throws Exception {
        // The cast assumes the start settles on MainPage; any other final screen fails here with a
        // ClassCastException.
        MainPage page = (MainPage) StartHost.start(true);
        Application app = RuntimeEnvironment.getApplication();

        page.openRecognition();
        // Idling runs what openRecognition posted to the main looper, so the fragment is attached
        // and resumed before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        // The first HeaderFragment among the manager's fragments is taken; if there is none, the
        // test fails with "no recognition page".
        HeaderFragment recognition = (HeaderFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HeaderFragment).findFirst().orElseThrow(() -> new AssertionError("no recognition page"));
        assertTrue(recognition.isResumed());
        assertTrue(PreferenceCache.getBoolean(app, "recognitionbuttonclicked", false));
        assertTrue(recognition.permissionView.getVisibility() == View.VISIBLE);

        recognition.permissionView.performClick();
        // The click asks for RECORD_AUDIO alone, and the shadow records the request without
        // showing any system dialog.
        assertArrayEquals(new String[]{"android.permission.RECORD_AUDIO"}, shadowOf(page).getLastRequestedPermission().requestedPermissions);

        // the user allows the microphone; it hears a song of the catalogue: found, with its artist
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
        ShadowAudioRecord.AudioRecordSource song = new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                // Fills the requested range by cycling through the 12 ASCII bytes of "Night Drive
                // "; with sizeInBytes 30, bytes 24 to 29 hold "Night ".
                byte[] sound = "Night Drive ".getBytes(StandardCharsets.US_ASCII);
                for (int i = 0; i < sizeInBytes; i++) {
                    audioData[offsetInBytes + i] = sound[i % sound.length];
                }
                // Reporting the full size makes every read look like a full buffer of sound.
                return sizeInBytes;
            }
        };
        ShadowAudioRecord.setSource(song);
        recognition.startView.performClick();
        assertEquals("Night Drive", result(recognition));
        assertEquals("The Lanterns", recognition.artistView.getText().toString());
        assertEquals(View.VISIBLE, recognition.artistView.getVisibility());

        // then silence: nothing found
        ShadowAudioRecord.clearSource();
        // Without clearing, result() would at once return the earlier "Night Drive".
        recognition.titleView.setText("");
        recognition.startView.performClick();
        assertEquals(page.getString(R.string.no_results), result(recognition));
        assertEquals(View.GONE, recognition.artistView.getVisibility());

        // the song heard again, and its search opened: the search text goes into the search history
        ShadowAudioRecord.setSource(song);
        recognition.titleView.setText("");
        recognition.startView.performClick();
        assertEquals("Night Drive", result(recognition));
        // Clearing the source right after the answer keeps any later reads silent.
        ShadowAudioRecord.clearSource();
        recognition.openButton.performClick();
        String kept = "";
        // Each round idles the main looper and then reads the first history row; the loop stops at
        // the first non-empty name or after ten seconds.
        for (long end = System.currentTimeMillis() + 10_000; kept.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            try (Cursor history = page.getDatabaseHelper().database.rawQuery("SELECT NAME FROM tableSearchHistory", null)) {
                kept = history.moveToFirst() ? history.getString(0) : "";
            }
        }
        // The stored search text is the artist, a space, then the title.
        assertEquals("The Lanterns Night Drive", kept);
        assertTrue(page.pageState.getCurrentFragment() instanceof SearchFragment);
    }

    /** The title the recognition page shows once the recognizer answered. */
    private static String result(HeaderFragment recognition) throws Exception {
        // On timeout the loop ends with an empty title, so the caller's assertion fails instead of
        // hanging.
        for (long end = System.currentTimeMillis() + 10_000; recognition.titleView.getText().length() == 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return recognition.titleView.getText().toString();
    }
}
