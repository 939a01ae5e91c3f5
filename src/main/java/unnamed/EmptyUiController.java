package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.test.platform.ui.UiController;

// START: EmptyUiController
public final class EmptyUiController implements UiController
{
    // Injects nothing, so each inject reports that no event was injected.
    @Override
    public boolean injectMotionEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean injectKeyEvent(KeyEvent event) {
        return false;
    }

    @Override
    public boolean injectString(String str) {
        return false;
    }

    // Loops nothing: returns at once.
    @Override
    public void loopMainThreadUntilIdle() {
    }

    @Override
    public void loopMainThreadForAtLeast(long millisDelay) {
    }
}
// END: EmptyUiController
