package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/** Clears the click listener of a dialog button once the dialog is shown. */
public final class ButtonListenerRemover implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final int buttonId;

    public ButtonListenerRemover(AlertDialog dialog, int buttonId) {
        this.dialog = dialog;
        this.buttonId = buttonId;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        View button = this.dialog.getButton(buttonId);
        if (button != null) {
            button.setOnClickListener(null);
        }
    }
}
