/*
 * Runnable that performs one of two toolbar actions when run; the mode is fixed at construction.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarUpdater implements Runnable {
    public final int mode;
    public final Toolbar toolbar;

    public ToolbarUpdater(Toolbar toolbar, int mode) {
        this.mode = mode;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Toolbar toolbar = this.toolbar;
        // Mode 0 invalidates the menu; every other value, negative ones included, collapses the
        // expanded action view.
        switch (mode) {
            case 0:
                toolbar.invalidateMenu();
                return;
            default:
                toolbar.collapseActionView();
                return;
        }
    }
}
