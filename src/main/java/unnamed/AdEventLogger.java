package unnamed;

import android.app.Activity;

import java.util.Iterator;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/** Sends the ad events gathered in the ad manager's payload as one trace event, then empties the payload. */
public final class AdEventLogger {
    public static void sync(Activity activity) {
        JSONObject payload = AdManager.getInstance(activity).eventPayload;
        if (payload.length() == 0) {
            return;
        }
        MixerBoxUtils.sendTraceEvent(activity, "AdEvents", payload);
        for (Iterator<String> keys = payload.keys(); keys.hasNext(); ) {
            keys.next();
            keys.remove();
        }
    }
}
