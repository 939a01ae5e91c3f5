package lanmevia.mb32;

import static org.junit.Assert.assertArrayEquals;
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

/** Music recognition: the recognition page opens, and its start button first asks for the microphone. */
@RunWith(RobolectricTestRunner.class)
public class RecognitionTest {
    /** Each test is a start in a new process: no preferences cached in memory by an earlier test's start. */
    @Before
    public void newProcess() {
        PreferenceCache.instance = null;
    }

    @Test
    public void theRecognitionPageOpensAndStartAsksForTheMicrophone() throws Exception {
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
    }
}
