/*
 * Drives one notification and the import dialog's progress dialog from a single counter. Each
 * advanceProgress call counts one finished item. Below total it updates both progress bars. At
 * total it derives the outcome from skippedCount and limitedSongs, sends a trace event, reports
 * the result, runs ImportDoneRunnable on the UI thread and makes the notification open MainPage on
 * the playlists tab. Past total it only dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ImportProgressNotification extends NotificationCompat.Builder {
    public final YouTubePlaylistImportDialog task;
    /**
     * Read when progress reaches total: zero reports isAllIn, otherwise the count is reported as
     * the amount.
     */
    public int limitedSongs = 0;
    /**
     * Read when progress reaches total: any nonzero value marks the import as not successful.
     */
    public int skippedCount = 0;
    public int progress = 0;
    public int total;
    public final Context context;
    public final NotificationManager notificationManager;

    public ImportProgressNotification(YouTubePlaylistImportDialog task, Context context, int total) {
        // The builder is created without a channel id.
        super(context, (String) null);
        this.task = task;
        this.context = context;
        this.total = total;
        notificationManager = (NotificationManager) context.getSystemService("notification");
    }

    // Counts one more processed playlist and updates the dialog and the notification.
    public final void advanceProgress() {
        int done = progress + 1;
        progress = done;
        YouTubePlaylistImportDialog task = this.task;
        int total = this.total;
        // Calls after completion only close the dialog and post no notification.
        if (done > total) {
            // Every dialog access is guarded so nothing is touched once the hosting activity is
            // finishing or the dialog is no longer showing.
            if (!((Activity) task.context).isFinishing() && task.progressDialog.isShowing()) {
                task.progressDialog.dismiss();
            }
            return;
        }
        if (done == total) {
            if (!((Activity) task.context).isFinishing() && task.progressDialog.isShowing()) {
                task.progressDialog.setProgress(progress);
                // Once every item is done, the user may close the dialog.
                task.progressDialog.setCancelable(true);
            }
            boolean isSuccess = skippedCount == 0;
            boolean isAllIn = limitedSongs == 0;
            JSONObject object = new JSONObject();
            try {
                object.put("playlistNum", task.playlists.size());
                object.put("isSuccess", isSuccess);
                object.put("isAllIn", isAllIn);
            } catch (JSONException e) {
                // the event is sent with whatever was put so far
            }
            MixerBoxUtils.sendTraceEvent(context, "ImportYoutubeDone", object);
            if (isSuccess) {
                String string = context.getResources().getString(lanmevia.mb32.R.string.success_import);
                setContentTitle(string);
                if (!((Activity) task.context).isFinishing() && task.progressDialog.isShowing()) {
                    task.progressDialog.setTitle(string);
                }
                if (isAllIn) {
                    AppFlags.reportImportResult(context, false, "SuccessfullyImportYouTube");
                } else {
                    AppFlags.reportImportResult(context, false, "SuccessfullyImportYouTubeLimitedSongs",
                            "Amount: " + limitedSongs);
                }
            } else {
                if (!((Activity) task.context).isFinishing() && task.progressDialog.isShowing()) {
                    task.progressDialog.setTitle(context.getResources().getString(lanmevia.mb32.R.string.failed_import));
                }
                // A max and progress of zero remove the bar from the failure notification.
                setProgress(0, 0, false);
                setContentTitle(context.getResources().getString(lanmevia.mb32.R.string.failed_import));
                AppFlags.reportImportResult(context, false, "PartiallyImportYouTube");
            }
            ((Activity) context).runOnUiThread(new ImportDoneRunnable(this, isSuccess, isAllIn));
            Intent intent = new Intent(context, MainPage.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("tab", MainTab.TAB_PLAYLISTS.ordinal());
            // FLAG_UPDATE_CURRENT refreshes the extras of any matching PendingIntent that already
            // exists.
            setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            setAutoCancel(true);
        } else {
            if (!((Activity) task.context).isFinishing() && task.progressDialog.isShowing()) {
                task.progressDialog.setProgress(progress);
            }
            // With total 4, the second call shows 2 of 4 in both the dialog and the notification.
            setProgress(total, progress, false);
        }
        Notification notification = build();
        // A fixed id, so each post replaces the previous notification.
        notificationManager.notify(32781, notification);
    }
}
