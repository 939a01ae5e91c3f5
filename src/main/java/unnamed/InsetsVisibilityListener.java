/*
 * Keeps a shared AtomicBoolean in step with the window's controllable insets: each time they
 * change, it stores whether bit 8 is set in the new type mask.
 */
package unnamed;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InsetsVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {

    public final AtomicBoolean insetsVisible;

    public InsetsVisibilityListener(AtomicBoolean visibility) {
        this.insetsVisible = visibility;
    }

    @Override
    public void onControllableInsetsChanged(WindowInsetsController windowInsetsController, int i) {
        // Only bit 8 matters; all other bits in the mask are ignored.
        boolean isIme = (i & 8) != 0;
        insetsVisible.set(isIme);
    }
}
