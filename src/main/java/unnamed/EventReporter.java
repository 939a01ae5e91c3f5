package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Reports how a job ended (e.g. the YouTube playlist import) as a trace event; an optional detail
 * ("Amount: 3") goes along. The flag is false at every caller and changes nothing.
 */
public final class EventReporter {
    private EventReporter() {
    }

    public static void report(Context context, boolean flag, String event) {
        MixerBoxUtils.sendTraceEvent(context, event, null);
    }

    public static void report(Context context, boolean flag, String event, String detail) {
        JSONObject params = new JSONObject();
        try {
            params.put("detail", detail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MixerBoxUtils.sendTraceEvent(context, event, params);
    }
}
