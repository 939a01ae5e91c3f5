/*
 * Runs one of two actions against the given activity, picked by mode. Mode 0 shows an alert dialog
 * with source formatted into its message. Every other mode logs a "LoginFacebook" trace event
 * tagged with source and then starts the login flow.
 */
package unnamed;

import android.app.Activity;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityRunnable2 implements Runnable {
    public final int mode;
    public final Activity activity;
    public final String source;

    public ActivityRunnable2(Activity activity, String source, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.source = source;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String source = this.source;
        Activity activity = this.activity;
        switch (this.mode) {
            case 0:
                // A finishing or destroyed activity can no longer host a dialog, so in that case
                // nothing is shown and Navigator2.currentDialog is left unchanged.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    String message = String.format(activity.getString(R.string.email_bounce_alert_general_message), source);
                    (Navigator2.currentDialog = DialogUtils.createAlertDialog(activity, activity.getString(R.string.email_bounce_alert_title), message, activity.getString(R.string.dialog_ok), new ActionRunnable(22))).show();
                }
                return;
            case 1:
                JSONObject traceData = new JSONObject();
                try {
                    // putOpt skips a null source, so the event is then sent with an empty object;
                    // a JSONException is only printed, and the event and login still go ahead.
                    traceData.putOpt("from", source);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.sendTraceEvent(activity, "LoginFacebook", traceData);
                MixerBoxUtils.startLoginWithExtras(activity, null);
                return;
            default:
                JSONObject defaultTraceData = new JSONObject();
                try {
                    defaultTraceData.putOpt("from", source);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.sendTraceEvent(activity, "LoginFacebook", defaultTraceData);
                MixerBoxUtils.startLoginWithExtras(activity, null);
                return;
        }
    }
}
