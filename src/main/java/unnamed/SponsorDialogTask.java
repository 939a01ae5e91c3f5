/*
 * Runnable that dismisses the progress dialog of a SponsorJsBridge and, for any mode except 1,
 * shows a follow-up dialog with the sponsor title and a got-it button. Mode 0 shows the canceled
 * message, any other mode shows the success message, and mode 1 only dismisses.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import lanmevia.mb32.R;

public final class SponsorDialogTask implements Runnable {
    public final int mode;
    public final SponsorJsBridge holder;

    public SponsorDialogTask(SponsorJsBridge holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // A null progress dialog is skipped before the canceled dialog is built.
                AppCompatDialog appCompatDialog = this.holder.progressDialog;
                if (appCompatDialog != null) {
                    appCompatDialog.dismiss();
                }
                Context context = this.holder.context;
                // The holder's context is cast to Activity below, so it must be an Activity.
                Dialog canceledDialog = DialogUtils.createDialog(context, context.getResources().getString(R.string.sponsor_title), context.getResources().getString(R.string.sponsor_canceled), context.getResources().getString(R.string.got_it), null);
                // The dialog is always built, but it is shown only while the activity is not
                // destroyed.
                if (!((Activity) context).isDestroyed()) {
                    canceledDialog.show();
                    return;
                }
                return;
            case 1:
                // Mode 1 dismisses without a null check, so progressDialog must be set when this
                // runs.
                this.holder.progressDialog.dismiss();
                return;
            default:
                AppCompatDialog appCompatDialog2 = this.holder.progressDialog;
                if (appCompatDialog2 != null) {
                    appCompatDialog2.dismiss();
                }
                Context context2 = this.holder.context;
                // This uses the same steps as mode 0 but with the success message.
                Dialog successDialog = DialogUtils.createDialog(context2, context2.getResources().getString(R.string.sponsor_title), context2.getResources().getString(R.string.sponsor_success), context2.getResources().getString(R.string.got_it), null);
                if (!((Activity) context2).isDestroyed()) {
                    successDialog.show();
                    return;
                }
                return;
        }
    }
}
