/*
 * When an AlertDialog is shown, shows or hides its btn_dialog_no button according to the flag
 * given at construction.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import lanmevia.mb32.R;

public final class DialogButtonVisibilityListener implements DialogInterface.OnShowListener {
    public final boolean showButton;

    public DialogButtonVisibilityListener(boolean z) {
        showButton = z;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        AlertDialog alertDialog = (AlertDialog) dialog;
        View button = alertDialog.findViewById(R.id.btn_dialog_no);
        // A layout without that button is left untouched. Hiding uses GONE, so the button's space
        // is freed as well.
        if (button != null) {
            button.setVisibility(showButton ? View.VISIBLE : View.GONE);
        }
    }
}
