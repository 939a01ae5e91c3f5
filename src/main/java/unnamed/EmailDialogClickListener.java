/*
 * Handles the two email dialog buttons. Mode 0 logs a cancel event, dismisses the dialog and hides
 * the keyboard. Any other mode reads and trims the typed address and checks it with
 * EmsDialogManager. A rejected address gets a warning toast naming its domain. An accepted one
 * logs a send event and opens a confirm dialog whose send action runs an EmsSubscribeTask with
 * that address.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class EmailDialogClickListener implements View.OnClickListener {
    // Fields
    public final int mode;
    public final ForceEmsDialogFragment dialog;

    public EmailDialogClickListener(ForceEmsDialogFragment dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                dialog.trackEvent("cancel");
                dialog.dismiss();
                dialog.hideKeyboard();
                return;
            default:
                // Trimming before validation keeps leading or trailing spaces from causing a
                // rejection or reaching the subscribe task.
                String email = dialog.binding.etEmail.getText().toString().trim();
                if (!EmsDialogManager.isSupportedEmail(email)) {
                    String message = dialog.getResources().getString(R.string.ems_email_not_support_warning_message);
                    // The warning text is a format string filled with the typed address's domain.
                    MixerBoxUtils.showToastMessage(dialog.requireActivity(), String.format(message, email.substring(email.indexOf('@') + 1)), 1);
                } else {
                    dialog.trackEvent("send");
                    Dialog confirmDialog = DialogUtils.createConfirmDialog(dialog.requireActivity(), dialog.getString(R.string.confirm_email_address_dialog_title), email, dialog.getString(R.string.send), dialog.getString(R.string.modify_button), new EmsSubscribeTask(dialog, email), null);
                    // Because the dialog can't be cancelled, the user has to choose send or modify
                    // to leave it.
                    confirmDialog.setCancelable(false);
                    confirmDialog.show();
                }
                // The keyboard is hidden on both the warning path and the confirm path.
                dialog.hideKeyboard();
        }
    }
}
