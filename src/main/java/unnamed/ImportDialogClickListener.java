package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.TreeSet;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;

/**
 * The buttons of the pick-a-playlist sheet (YouTubePlaylistImportDialog), told apart by kind: 0 switch channels
 * (signs in again with another account), 1 cancel, 2 OK (imports the picked playlists).
 */
public final class ImportDialogClickListener implements View.OnClickListener {
    public final YouTubePlaylistImportDialog dialog;
    public final int kind;

    public ImportDialogClickListener(YouTubePlaylistImportDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        YouTubePlaylistImportDialog dialog = this.dialog;
        MainPage page = (MainPage) dialog.context;
        dialog.dialog.dismiss();
        switch (this.kind) {
            case 0:
                // the token belongs to the account just listed: drop it, so the sign-in asks for an account again
                page.googleAccessToken = null;
                new MainPageActionRunnable(8, page).run();
                return;
            case 1:
                AppFlags.reportImportResult(page, false, "CancelImportYouTube");
                return;
            default: {
                // rows picked in either set, in list order
                TreeSet<Integer> picked = new TreeSet<Integer>(dialog.selectedIds);
                picked.addAll(dialog.excludedIds);
                HashSet ids = new HashSet();
                for (int position : picked) {
                    ids.add(((Map) dialog.playlists.get(position)).get("id"));
                }
                dialog.progressDialog = new ProgressDialog(page);
                dialog.progressDialog.setTitle(page.getString(R.string.wait_import_1));
                dialog.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                dialog.progressDialog.setMax(ids.size());
                dialog.progressDialog.setCancelable(false);
                // the button that closes the dialog, shown when the import is done (ImportDoneRunnable)
                dialog.progressDialog.setButton(ProgressDialog.BUTTON_NEUTRAL, page.getString(R.string.dialog_ok), (DialogInterface.OnClickListener) null);
                ProgressDialog progress = dialog.progressDialog;
                progress.setOnShowListener(shown -> progress.getButton(ProgressDialog.BUTTON_NEUTRAL).setVisibility(View.GONE));
                dialog.progressDialog.show();
                dialog.playlistController = new ImportProgressNotification(dialog, page, ids.size());
                // every picked playlist's videos are collected, then all are created in one batch
                PlaylistBatchTask batch = new PlaylistBatchTask(ids, page, page.googleAccessToken, new ArrayList(), dialog);
                for (Object id : ids) {
                    if (id.equals("YOUTUBE_TEMP_LIKED_VIDEO_ID")) {
                        // the liked videos: the account's channel names their playlist, whose items the callback fetches
                        ApiClient.enqueueGetWithListener("https://www.googleapis.com/youtube/v3/channels?part=contentDetails&mine=true&access_token=" + page.googleAccessToken,
                                new RequestCallback(page, (Object) page, page.googleAccessToken, dialog, batch, 4));
                    } else {
                        AppFlags.fetchPlaylistItems(page, (String) id, page.googleAccessToken, new ArrayList(), "", dialog, batch);
                    }
                }
                return;
            }
        }
    }
}
