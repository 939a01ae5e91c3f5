package lanmevia.mb32;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.HeaderFragment;
import unnamed.PreferenceCache;

/**
 * Music recognition: the recognition page opens, and its start button first asks for the microphone; with the
 * microphone granted a recognition runs to its result, and a second one runs after it.
 */
@RunWith(RobolectricTestRunner.class)
public class RecognitionTest {
    /** Each test is a start in a new process: no preferences cached in memory by an earlier test's start. */
    @Before
    public void newProcess() {
        PreferenceCache.instance = null;
    }

    @Test
    public void startAsksForTheMicrophoneThenASecondRecognitionRunsAfterAResult() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        Application app = RuntimeEnvironment.getApplication();

        page.openRecognition();
        shadowOf(Looper.getMainLooper()).idle();

        HeaderFragment recognition = (HeaderFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HeaderFragment).findFirst().orElseThrow(() -> new AssertionError("no recognition page"));
        assertTrue(recognition.isResumed());
        assertTrue(PreferenceCache.getBoolean(app, "recognitionbuttonclicked", false));
        assertTrue(recognition.permissionView.getVisibility() == View.VISIBLE);

        recognition.permissionView.performClick();
        assertArrayEquals(new String[]{"android.permission.RECORD_AUDIO"}, shadowOf(page).getLastRequestedPermission().requestedPermissions);

        // the user grants it and comes back to the page
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
        page.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        page.openRecognition();
        shadowOf(Looper.getMainLooper()).idle();
        recognition = page.headerFragment;
        assertEquals(View.VISIBLE, recognition.startView.getVisibility());

        for (int run = 1; run <= 2; run++) {
            recognition.startView.performClick();
            assertTrue("recognition " + run + " started", page.isRecognizing);
            assertEquals(View.VISIBLE, recognition.loadingView.getVisibility());
            // the recognition SDK's session answers on its own thread (the stand-in: no match)
            for (int i = 0; i < 100 && page.isRecognizing; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertFalse("recognition " + run + " ended", page.isRecognizing);
            assertEquals(View.GONE, recognition.loadingView.getVisibility());
            assertEquals(page.getString(R.string.no_results), recognition.titleView.getText().toString());
            // back, and the recognition page again: its start state for the next one
            page.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            page.openRecognition();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, recognition.startView.getVisibility());
        }
    }
}
