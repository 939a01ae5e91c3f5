package app.draritra.vlive.ui.dialogs.fragments;

/**
 * Kinds 0, 2 and the default of DispatchRunnable, moved here verbatim from DispatchRunnable.run().
 * Nothing in this version of the app constructs them, and their callbacks belong to dialog
 * fragments the tree does not have (EditUserAvatarDialogFragment, FollowDialogFragment,
 * SearchUserDialogFragment), so this file is left out of the build.
 */
public final class DispatchRunnableUnreached implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnableUnreached(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: EditUserAvatarDialogFragment$1.runAction(
                    (EditUserAvatarDialogFragment$1) this.target); break;
            case 2: FollowDialogFragment.runCallback(
                    (FollowDialogFragment) this.target); break;
            // Any kind other than 0 to 2 runs the SearchUserDialogFragment callback.
            default: SearchUserDialogFragment.runCallback(
                    (SearchUserDialogFragment) this.target); break;
        }
    }
}
