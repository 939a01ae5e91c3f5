package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * Closes a dialog fragment when run (mode 0: MergeAccountDialog keeps one for its whole life).
 * A dialog no longer added is left alone.
 */
public final class DismissHandler implements Runnable {
    public final DialogFragment dialog;
    public final int mode;

    public DismissHandler(DialogFragment dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
    }
}
