/*
 * Click handler shared by the subscribe dialog's buttons, with type choosing the action. Type 0
 * submits the text in the edit field with fixed page and source labels and reports a positive
 * choice. Any other type reports a negative choice. Every branch then dismisses the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

public final class SubscribeEmailButtonListener implements View.OnClickListener {
    public final int type;
    public final SubscribeEmailDialog dialog;

    public SubscribeEmailButtonListener(SubscribeEmailDialog subscribeEmailDialog, int i) {
        this.type = i;
        this.dialog = subscribeEmailDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        SubscribeEmailDialog subscribeEmailDialog = this.dialog;
        switch (i) {
            case 0:
                // The text is read and submitted before dismiss, while the dialog's views still
                // exist.
                subscribeEmailDialog.viewModel.subscribe(((EditText) subscribeEmailDialog.binding.editText).getText().toString(), "subscriptionPage", "randomPop");
                subscribeEmailDialog.reportChoice(true);
                subscribeEmailDialog.dismiss();
                return;
            // Case 1 and the default case do the same thing.
            case 1:
                int i2 = SubscribeEmailDialog.defaultFlag;
                subscribeEmailDialog.reportChoice(false);
                subscribeEmailDialog.dismiss();
                return;
            default:
                int i3 = SubscribeEmailDialog.defaultFlag;
                subscribeEmailDialog.reportChoice(false);
                subscribeEmailDialog.dismiss();
                return;
        }
    }
}
