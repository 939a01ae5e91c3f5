package app.draritra.vlive.ui.dialogs.fragments;

// Runs one of several callbacks, chosen by kind. Kinds 0, 2 and the default (callbacks of dialog
// fragments this version does not have, and nothing constructs them) are in DispatchRunnableUnreached.
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * The argument order is target then kind, the reverse of DispatchClickListener.
     */
    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: BaseDialogFragment.showNextQueuedDialog(
                    (BaseDialogFragment) this.target); break;
        }
    }
}
