package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Posted when the champion vote request answers: closes the progress dialog and shows the title
 * and message the server sent. success is the server's flag, kept with the result.
 */
public final class VoteResultRunnable implements Runnable {
    public final ProgressDialog progressDialog;
    public final boolean success;
    public final Context context;
    public final String title;
    public final String message;

    public VoteResultRunnable(ProgressDialog progressDialog, boolean success, Context context, String title,
                              String message) {
        this.progressDialog = progressDialog;
        this.success = success;
        this.context = context;
        this.title = title;
        this.message = message;
    }

    @Override
    public final void run() {
        MixerBoxUtils.dismissProgressDialog(progressDialog);
        DialogUtils.createAlertDialog(context, title, message,
                context.getResources().getString(R.string.dialog_ok), null).show();
    }
}
