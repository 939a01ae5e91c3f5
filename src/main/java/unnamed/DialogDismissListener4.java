/*
 * Click listener that cancels a BottomSheetDialog in one of two ways, chosen by action.
 */
package unnamed;

import android.content.res.TypedArray;
import android.view.View;

public final class DialogDismissListener4 implements View.OnClickListener {

    public final BottomSheetDialog dialog;

    public final int action;

    /**
     * Action 0 follows the touch-outside settings; any other value cancels whenever the dialog is
     * showing.
     */
    public DialogDismissListener4(BottomSheetDialog dialog, int i) {
        this.action = i;

        this.dialog = dialog;

    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                if (dialog.touchOutsideEnabled && dialog.isShowing()) {
                    // The theme attribute windowCloseOnTouchOutside is read only once per dialog,
                    // defaulting to true, then cached in closeOnTouchOutside.
                    if (!dialog.touchOutsideResolved) {
                        TypedArray a =
                                dialog.getContext()
                                        .obtainStyledAttributes(
                                                new int[] {android.R.attr.windowCloseOnTouchOutside});
                        dialog.closeOnTouchOutside = a.getBoolean(0, true);
                        a.recycle();
                        dialog.touchOutsideResolved = true;
                    }
                    if (dialog.closeOnTouchOutside) {
                        dialog.cancel();
                    }
                }
            break;
            default:
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
        }
    }

}
