/*
 * Watches a bottom sheet's state and cancels the dialog that owns it when the sheet is dragged
 * fully away; slide progress is ignored.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Closes a bottom-sheet dialog once its sheet is dragged to the hidden state. */
public final class SheetHideCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final DialogInterface dialog;

    public SheetHideCallback(DialogInterface dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // cancel rather than dismiss, so the dialog's cancel listener also runs before it
            // closes.
            this.dialog.cancel();
        }
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
    }
}
