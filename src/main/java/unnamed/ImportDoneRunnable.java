/*
 * Updates the import progress dialog once an import finishes. It shows the main page's success
 * card and writes a result message into the dialog. While the dialog is still open, it also
 * reveals the dialog's neutral button and installs a dismiss listener. Because it changes views,
 * it has to run on the thread that owns them.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;

public final class ImportDoneRunnable implements Runnable {
    public final ImportProgressNotification owner;
    public final boolean success;
    public final boolean allImported;

    /**
     * Requires owner.context to be a MainPage, or the first cast throws ClassCastException; the
     * success card is shown whatever the outcome.
     */
    @Override
    public final void run() {
        ((MainPage) this.owner.context).addSuccessCard.setVisibility(View.VISIBLE);
        Context context = this.owner.context;
        if (this.success) {
            String msg = context.getResources().getString(R.string.check_in_playlists);
            // For example, a success with some songs skipped gives the playlists hint, a line
            // break, then the not-imported note.
            if (!this.allImported) {
                StringBuilder sb = new StringBuilder().append(msg).append("\n");
                sb.append(context.getResources().getString(R.string.some_songs_not_imported));
                msg = sb.toString();
            }
            // Each dialog update is guarded by isShowing, so a dialog that is no longer showing is
            // left untouched.
            if (this.owner.task.progressDialog.isShowing()) {
                this.owner.task.progressDialog.setMessage(msg);
            }
        } else {
            if (this.owner.task.progressDialog.isShowing()) {
                this.owner.task.progressDialog.setMessage(context.getResources().getString(R.string.failed_import));
            }
        }
        if (this.owner.task.progressDialog.isShowing()) {
            this.owner.task.progressDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setVisibility(View.VISIBLE);
            this.owner.task.progressDialog.setOnDismissListener(new DismissListener(this, 2));
        }
    }

    public ImportDoneRunnable(ImportProgressNotification importProgressNotification, boolean success, boolean allImported) {
        this.owner = importProgressNotification;
        this.success = success;
        this.allImported = allImported;
    }
}
