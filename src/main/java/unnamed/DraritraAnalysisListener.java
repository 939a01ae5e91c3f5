/*
 * Forwards the Draritra SDK's analysis callbacks to MixerBoxUtils trace events. Ordinary logs keep
 * their name, with a prefix added, and send their map as JSON. Exceptions become one
 * "Draritra_exception" event that carries the throwable's message.
 */
package unnamed;

import android.content.Context;

import app.draritra.vlive.DraritraSDK;

import java.util.Map;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class DraritraAnalysisListener implements DraritraSDK.AnalysisListener {
    @Override
    public void sendLog(Context context, String key, Map params) {
        // Event names get a "Draritra_" prefix, and the params become the JSON payload.
        JSONObject jo = new JSONObject(params);
        key = "Draritra_" + key;
        MixerBoxUtils.sendTraceEvent(context, key, jo);
    }

    @Override
    public void sendExceptionLog(Context context, Throwable throwable) {
        // Any Exception thrown while building or sending the event is swallowed, so it does not
        // propagate back into the SDK.
        try {
            JSONObject jo = new JSONObject();
            // A null message leaves "error" out, because org.json's put with a null value drops
            // the key.
            jo.put("error", throwable.getMessage());
            MixerBoxUtils.sendTraceEvent(context, "Draritra_exception", jo);
        } catch (Exception ex) {
        }
    }
}
