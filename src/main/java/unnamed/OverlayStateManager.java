package unnamed;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * Keeps the one popup overlay of the main page (a PopupWindow shown over the page), so that back
 * presses and navigation can close it first.
 */
public final class OverlayStateManager {
    public static OverlayStateManager instance;
    public final Overlay overlay = new Overlay();

    public static OverlayStateManager getInstance(Context context) {
        if (instance == null) {
            instance = new OverlayStateManager();
        }
        return instance;
    }

    public static final class Overlay {
        public PopupWindow window;
        public boolean showing;

        public final void hide() {
            if (this.window != null) {
                this.window.dismiss();
                this.window = null;
            }
            this.showing = false;
        }
    }
}
