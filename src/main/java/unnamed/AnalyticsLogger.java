package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Logs what happens to the in-app ad dialog (IaaImageDialog: "loadIAA", "pressButton") as a trace
 * event, with the dialog's log label when it has one.
 */
public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    public static void logEvent(Context context, String event, Object label) {
        JSONObject params = new JSONObject();
        if (label != null) {
            try {
                params.put("label", String.valueOf(label));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        MixerBoxUtils.sendTraceEvent(context, event, params);
    }
}
