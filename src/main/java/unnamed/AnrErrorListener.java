package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lanmevia.mb32.utils.MixerBoxUtils;

public final class AnrErrorListener implements ResultCallback2 {
    public final Context context;

    public AnrErrorListener(Context context) {
        this.context = context;
    }

    /**
     * Only the first error's class is checked, so an empty list or any class other than "ANR" logs
     * nothing. If adding sdkVersion fails, the event is still logged with the memory info alone.
     */
    @Override // unnamed.ResultCallback2
    public final void accept(DeliveryRecord deliveryRecord) {
        List errors = deliveryRecord.impl.errors;
        if (errors.size() > 0) {
            String errorClass = ((ErrorItem) errors.get(0)).impl.errorClass;
            if ("ANR".equals(errorClass)) {
                JSONObject jSONObject = new JSONObject();
                Context context = this.context;
                MixerBoxUtils.putMemoryInfo(jSONObject, context);
                int sdkVersion = Build.VERSION.SDK_INT;
                try {
                    jSONObject.put("sdkVersion", sdkVersion);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.sendTraceEvent(context, "ANRException", jSONObject);
            }
        }
    }
}
