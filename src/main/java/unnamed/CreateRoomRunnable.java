/*
 * Runnable bound to a CreateRoomDialogFragment that calls one of three static fragment methods,
 * selected by the kind passed to the constructor.
 */
package unnamed;

import app.draritra.vlive.ui.dialogs.fragments.CreateRoomDialogFragment;

public final class CreateRoomRunnable implements Runnable {
    public final int kind;
    public final CreateRoomDialogFragment fragment;

    @Override
    public final void run() {
        // Kind 0 runs hideKeyboardOnGoToRoom and kind 1 runs hideKeyboardOnFinish; any other value
        // runs hideKeyboardOnClick.
        switch(this.kind) {
            case 0: {
                CreateRoomDialogFragment.hideKeyboardOnGoToRoom(this.fragment);
                return;
            }
            case 1: {
                CreateRoomDialogFragment.hideKeyboardOnFinish(this.fragment);
                return;
            }
            default: {
                CreateRoomDialogFragment.hideKeyboardOnClick(this.fragment);
                return;
            }
        }
    }

    public CreateRoomRunnable(CreateRoomDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
