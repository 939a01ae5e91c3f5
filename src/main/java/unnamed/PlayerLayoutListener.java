/*
 * On each layout pass, pads the bottom of the shared container by the anchor's height, or by zero
 * while the player is hidden, reading both views from PlayerLayoutManager.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/** Keeps the opened page's container clear of the player anchor below it while the player shows. */
public final class PlayerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PlayerLayoutManager manager;
    public final int kind;

    public PlayerLayoutListener(PlayerLayoutManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void onGlobalLayout() {
        View container = this.manager.container;
        View anchor = this.manager.anchorView;
        // Either view may not be registered yet, and then the pass is skipped.
        if (container == null || anchor == null) {
            return;
        }
        int bottom = this.manager.playerHidden ? 0 : anchor.getHeight();
        // Only a changed value is written, so a pass whose padding already matches leaves the
        // container untouched.
        if (container.getPaddingBottom() != bottom) {
            container.setPadding(container.getPaddingLeft(), container.getPaddingTop(), container.getPaddingRight(), bottom);
        }
    }
}
