package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.util.List;

import lanmevia.mb32.R;

/**
 * UI-thread steps of the YouTube playlist listing (ApiResponseCallback2 mode 9). Kind 0 (a page
 * arrived) makes sure the import wait dialog shows, which the progress updates then write to;
 * kind 1 (the last page was read) closes it and shows the listed playlists to pick from.
 */
public final class ActivityTask implements Runnable {
    public final ApiResponseCallback2 callback;
    public final int kind;

    public ActivityTask(ApiResponseCallback2 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Context context = (Context) this.callback.context;
        if (this.kind == 0) {
            if (AppFlags.importDialog == null && !((Activity) context).isFinishing()) {
                AlertDialog dialog = new AlertDialog.Builder(context)
                        .setMessage(context.getResources().getString(R.string.wait_import_1))
                        .setCancelable(false)
                        .create();
                AppFlags.importDialog = dialog;
                dialog.show();
            }
        } else {
            if (AppFlags.importDialog != null) {
                AppFlags.importDialog.dismiss();
                AppFlags.importDialog = null;
            }
            // the last page is in: the user picks the playlists to import
            if (!((Activity) context).isFinishing()) {
                new YouTubePlaylistImportDialog(context, (List) this.callback.data, "youtube").dialog.show();
            }
        }
    }
}
