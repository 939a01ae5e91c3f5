/*
 * Runs one of two actions on a context and playlist id, chosen by id. Id 0 forwards the playlist
 * id as a message to the main page's click handler, asking for media permission first when it is
 * missing. Any other id shows a loading dialog, marks the vote as cast in preferences and queues a
 * vote request for the playlist.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;

import androidx.core.app.ActivityCompat;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;

public final class ChampionVoteRunnable implements Runnable {

    /**
     * Selects the branch in run: 0 for the message path, any other value for the vote request.
     */
    public final int id;
    public final Context context;
    public final String playlistId;

    @Override
    public final void run() {
        Context context = this.context;
        switch (this.id) {
            case 0:
                // A context that is not an Activity ends the run with no effect, because both the
                // permission request and the handler need an Activity.
                if (context instanceof Activity) {
                    Message message = new Message();
                    message.what = 2;
                    message.obj = this.playlistId;
                    Activity activity = (Activity) context;
                    // Without media permission, the message (what 2, obj the playlist id) is
                    // stored in PermissionUtils.pendingMessage before the request with code 3;
                    // with it, the message goes to the page's handler at once.
                    if (!PermissionUtils.hasPermission(activity, PermissionUtils.mediaPermission)) {
                        PermissionUtils.pendingMessage = message;
                        ActivityCompat.requestPermissions(activity, PermissionUtils.mediaPermissions, 3);
                        return;
                    }
                    ((MainPage) activity).clickHandler.sendMessage(message);
                    return;
                }
                return;
            default:
                ProgressDialog progressDialog = new ProgressDialog(context, R.style.ProgessDialog);
                progressDialog.setMessage(context.getString(R.string.dialog_loading));
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                progressDialog.getWindow().setType(AppUtils.getOverlayWindowTypeFallback());
                progressDialog.setCancelable(false);
                // The dialog is shown only while the activity is not finishing; the request below
                // is queued either way.
                if (!((Activity) context).isFinishing()) {
                    progressDialog.show();
                }
                // Example: with playlist id abc, the URL is the voteLeaderboard URL from buildUrl
                // followed by &playlistId=abc, with the id appended exactly as given.
                String url = new StringBuilder().append(ApiClient.buildUrl("voteLeaderboard", null)).append("&playlistId=").append(this.playlistId).toString();
                // The voted flag is written before the request is queued, not when it answers.
                PreferenceCache.putBoolean(context, "hasvotedmixerboxchampion", true);
                ApiClient.enqueueGetWithListener(url, new ResponseHandler2(context, progressDialog, context, 17));
                return;
        }
    }

    public ChampionVoteRunnable(Context context, String playlistId, int id) {
        this.id = id;
        this.context = context;
        this.playlistId = playlistId;
    }
}
