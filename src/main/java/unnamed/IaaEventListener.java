/*
 * Callback that acts on a key/value event in one of two ways, fixed by the constructor used. Built
 * from an activity and a JSON object (kind 0), it posts ActionRunnable4 to that activity's UI
 * thread when the event is non-null. Built from a position and a MainPage (kind 1), it builds a
 * JSON description of the event, shows an IAA dialog on the page, then posts DispatchRunnable7 to
 * the page's UI thread.
 */
package unnamed;

import android.app.Activity;

import lanmevia.mb32.MainPage;

import org.json.JSONException;
import org.json.JSONObject;

public final class IaaEventListener extends KeyValueCallback {
    public static final int DEFAULT_KIND = 0;
    public final int kind;
    /**
     * Holds the Activity for kind 0 or the position string for kind 1; target holds the JSON info
     * or the MainPage respectively.
     */
    public final Object payload;
    public final Object target;

    public IaaEventListener(String position, MainPage mainPage) {
        this.kind = 1;
        this.target = mainPage;
        this.payload = position;
    }

    @Override // unnamed.KeyValueCallback
    public final void onEvent(KeyValue keyValue) {
        switch (kind) {
            case 0:
                // Kind 0 ignores a null value, while kind 1 reads keyValue.key directly.
                if (keyValue != null) {
                    Activity activity = (Activity) payload;
                    JSONObject info = (JSONObject) target;
                    activity.runOnUiThread(
                            new ActionRunnable4(activity, info)
                    );
                    return;
                }
                return;
            default:
                String iaaUrl = keyValue.key;
                // A JSONException skips the remaining puts, which run in the order url, title,
                // position, so the dialog may receive a partial object.
                JSONObject extraInfo = new JSONObject();
                try {
                    extraInfo.put("iaaURL", iaaUrl);
                    extraInfo.put("iaaTitle", keyValue.value);
                    extraInfo.put("position", (String) payload);
                } catch (JSONException unused) {
                }
                MainPage mainPage = (MainPage) target;
                Preconditions2.showDialog(mainPage, DialogType.DIALOG_TYPE_IAA, 4, extraInfo.toString());
                mainPage.runOnUiThread(
                    new DispatchRunnable7(this, 18)
                );
                return;
        }
    }

    public IaaEventListener(Activity activity, JSONObject info) {
        this.kind = 0;
        this.payload = activity;
        this.target = info;
    }
}
