package app.draritra.vlive.ui.dialogs.fragments;

/**
 * Kind 0 of DispatchRunnable, moved here verbatim from DispatchRunnable.run(). Nothing in this
 * version of the app constructs it, and its callback belongs to an anonymous class of an
 * EditUserAvatarDialogFragment that exists nowhere, so this file is left out of the build.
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
        }
    }
}
