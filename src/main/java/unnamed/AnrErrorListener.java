package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lanmevia.mb32.utils.MixerBoxUtils;

import com.bugsnag.android.Error;
import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;

public final class AnrErrorListener implements OnErrorCallback {
    public final Context context;

    public AnrErrorListener(Context context) {
        this.context = context;
    }

    /**
     * Only the first error's class is checked, so an empty list or any class other than "ANR" logs
     * nothing. If adding sdkVersion fails, the event is still logged with the memory info alone.
     * Every event is still sent.
     */
    @Override
    public final boolean onError(Event event) {
        List errors = event.getErrors();
        if (errors.size() > 0) {
            String errorClass = ((Error) errors.get(0)).getErrorClass();
            if ("ANR".equals(errorClass)) {
                JSONObject traceData = new JSONObject();
                Context context = this.context;
                MixerBoxUtils.putMemoryInfo(traceData, context);
                int sdkVersion = Build.VERSION.SDK_INT;
                try {
                    traceData.put("sdkVersion", sdkVersion);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.sendTraceEvent(context, "ANRException", traceData);
            }
        }
        return true;
    }
}
