package unnamed;

import android.content.DialogInterface;

/** Closing the pick-a-playlist sheet without a choice ends the import, so a new one may start. */
public final class ImportDialogCancelListener implements DialogInterface.OnCancelListener {
    public final YouTubePlaylistImportDialog dialog;

    public ImportDialogCancelListener(YouTubePlaylistImportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        AppFlags.reportImportResult(this.dialog.context, false, "CancelImportYouTube");
    }
}
