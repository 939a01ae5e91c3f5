package unnamed;

import android.app.Activity;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mode chooses the action: 0 shows the email bounce alert, and any other value sends a login trace
 * event and then starts login.
 */
public final class ActivityRunnable2 implements Runnable {
    public final int mode;
    public final Activity activity;
    public final String source;

    public ActivityRunnable2(Activity activity, String str, int i) {
        this.mode = i;
        this.activity = activity;
        this.source = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        String str = this.source;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                // Showing a dialog on an activity that is finishing or destroyed fails, so the
                // alert is skipped in that case.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // The source string fills the placeholder in the message template.
                    String format = String.format(activity.getString(R.string.email_bounce_alert_general_message), str);
                    (Navigator2.currentDialog = DialogUtils.createAlertDialog(activity, activity.getString(R.string.email_bounce_alert_title), format, activity.getString(R.string.dialog_ok), new ActionRunnable(22))).show();
                }
                return;
            case 1:
                JSONObject jSONObject = new JSONObject();
                try {
                    // putOpt ignores a null value, so a null source sends the event without a
                    // "from" field.
                    jSONObject.putOpt("from", str);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.sendTraceEvent(activity, "LoginFacebook", jSONObject);
                MixerBoxUtils.startLoginWithExtras(activity, null);
                return;
            // This is the same as case 1. Every mode other than 0 and 1 ends up here.
            default:
                JSONObject jSONObject2 = new JSONObject();
                try {
                    jSONObject2.putOpt("from", str);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                MixerBoxUtils.sendTraceEvent(activity, "LoginFacebook", jSONObject2);
                MixerBoxUtils.startLoginWithExtras(activity, null);
                return;
        }
    }
}
