/*
 * Runnable that sets an action menu view's horizontal translation to the value returned by the
 * bottom app bar's v method for that view, the captured offset and the animate flag. All inputs
 * are fixed at construction, so the work can be posted and run later.
 */
package unnamed;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarTranslator implements Runnable {
    public final BottomAppBar bottomAppBar;
    public final ActionMenuView menuView;
    public final int offset;
    public final boolean animate;

    public BottomAppBarTranslator(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int i, boolean z) {
        this.bottomAppBar = bottomAppBar;
        this.menuView = actionMenuView;
        this.offset = i;
        this.animate = z;
    }

    @Override
    public final void run() {
        int i = this.offset;
        boolean z = this.animate;
        BottomAppBar bottomAppBar = this.bottomAppBar;
        ActionMenuView actionMenuView = this.menuView;
        actionMenuView.setTranslationX(bottomAppBar.v(actionMenuView, i, z));
    }
}
