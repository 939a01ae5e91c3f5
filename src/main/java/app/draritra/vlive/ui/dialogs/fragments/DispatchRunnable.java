package app.draritra.vlive.ui.dialogs.fragments;

// Runs one of several callbacks, chosen by kind. Kind 0 (a callback of an avatar editor that
// nothing constructs) is in DispatchRunnableUnreached.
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
            case 2: FollowDialogFragment.runCallback(
                    (FollowDialogFragment) this.target); break;
            // Any kind other than 0 to 2 runs the SearchUserDialogFragment callback.
            default: SearchUserDialogFragment.runCallback(
                    (SearchUserDialogFragment) this.target); break;
        }
    }
}
