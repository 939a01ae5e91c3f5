/*
 * Receives JSON messages from page script through a WebView JavaScript interface and acts on each
 * top-level key in turn. Keys for setup, log and update, and any unrecognised key, are passed on
 * to Navigator2.callback as a one-key JSON object when that callback is set. The ready and reload
 * keys load the web view through Navigator2, and dialog posts work to the UI thread. The two iaa
 * keys hand their info object to IaaManager.show or Navigator2.showIaaWithId. activity and
 * callback are fixed at construction and used for every message.
 */
package unnamed;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.synelix.commonlib.init.ACPSWebView;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsBridge {
    public final Activity activity;
    public final AcpsController callback;
    public final String dialogKey;
    public final String iaaKey;
    public final String iaaWithIdKey;
    public final String logKey;
    public final String readyKey;
    public final String reloadKey;
    public final String setupKey;
    public final String updateKey;

    public JsBridge(Activity activity, AcpsController callback) {
        this.activity = activity;
        this.callback = callback;
        // These strings are the message keys postMessage recognises; a key matching none of them
        // is forwarded unchanged, value included.
        this.readyKey = "ready";
        this.setupKey = "setup";
        this.logKey = "log";
        this.dialogKey = "dialog";
        this.reloadKey = "reload";
        this.updateKey = "update";
        this.iaaKey = "iaa";
        this.iaaWithIdKey = "iaaWithId";
    }

    @JavascriptInterface
    public final void postMessage(String param) throws JSONException {
        Preconditions2.checkParameterNotNull(param, "param");
        // A param that is not a JSON object makes this constructor throw JSONException out of the
        // method before any key is handled.
        JSONObject message = new JSONObject(param);
        Iterator<String> keys = message.keys();
        while (keys.hasNext()) {
            // Each key has its own try block, so a wrong value type for one key, such as setup
            // holding a string rather than an array, is printed and the loop moves on to the next
            // key.
            try {
                String key = keys.next();
                Activity activity = this.activity;
                AcpsController controller = this.callback;
                boolean isSetup = Preconditions2.isEqual(key, this.setupKey);
                if (isSetup) {
                    JSONArray setupKeys = message.getJSONArray(key);
                    Preconditions2.checkValueNotNull(setupKeys, "setKeys");
                    controller.getClass();
                    Preconditions2.concat(setupKeys, "[ACPSManager]setUpKey: ");
                    JSONObject forwarded = new JSONObject();
                    // The setup array is forwarded under the key "setup", e.g. {"setup":["a","b"]}
                    // reaches the callback as that same shape.
                    forwarded.put("setup", setupKeys);
                    JsCallback jsCallback = Navigator2.callback;
                    if (jsCallback != null) {
                        jsCallback.handleMessage(forwarded);
                    }
                } else if (Preconditions2.isEqual(key, this.logKey)) {
                    Object value = message.get(key);
                    Preconditions2.checkValueNotNull(value, "paraObj.get(key)");
                    controller.getClass();
                    JSONObject forwarded = new JSONObject();
                    forwarded.put("log", value);
                    JsCallback jsCallback = Navigator2.callback;
                    if (jsCallback != null) {
                        jsCallback.handleMessage(forwarded);
                    }
                } else if (Preconditions2.isEqual(key, this.readyKey)) {
                    controller.getClass();
                    Preconditions2.checkParameterNotNull(activity, "activity");
                    // Ready loads the web view, marks its script side as ready when Navigator2
                    // holds one, and then reports {"ready": true} to the callback.
                    Navigator2.loadWebView(activity, false, null, new WebViewLoadCallback(controller, 0));
                    ACPSWebView webView = Navigator2.webView;
                    if (webView != null) {
                        webView.setMJavascriptReady(true);
                    }
                    JSONObject forwarded = new JSONObject();
                    forwarded.put("ready", true);
                    JsCallback jsCallback = Navigator2.callback;
                    if (jsCallback != null) {
                        jsCallback.handleMessage(forwarded);
                    }
                } else if (Preconditions2.isEqual(key, this.dialogKey)) {
                    JSONObject info = message.getJSONObject(key);
                    Preconditions2.checkValueNotNull(info, "info");
                    controller.getClass();
                    Preconditions2.checkParameterNotNull(activity, "activity");
                    try {
                        // Methods marked with JavascriptInterface are called off the main thread,
                        // so the dialog work is posted to the UI thread; a failure to post is only
                        // printed.
                        activity.runOnUiThread(new DispatchRunnable6(22, info, activity, controller));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (Preconditions2.isEqual(key, this.reloadKey)) {
                    // Only a true value reloads; {"reload": false} does nothing, and a value that
                    // cannot be read as a boolean throws and is caught below.
                    if (message.getBoolean(key)) {
                        controller.getClass();
                        Preconditions2.checkParameterNotNull(activity, "activity");
                        Navigator2.loadWebView(activity, false, null, new WebViewLoadCallback(controller, 1));
                    }
                } else if (Preconditions2.isEqual(key, this.updateKey)) {
                    Object value = message.get(key);
                    Preconditions2.checkValueNotNull(key, "key");
                    Preconditions2.checkValueNotNull(value, "value");
                    controller.getClass();
                    JSONObject forwarded = new JSONObject();
                    forwarded.put(key, value);
                    JsCallback jsCallback = Navigator2.callback;
                    if (jsCallback != null) {
                        jsCallback.handleMessage(forwarded);
                    }
                } else if (Preconditions2.isEqual(key, this.iaaKey)) {
                    JSONObject info = message.getJSONObject(key);
                    Preconditions2.checkValueNotNull(info, "info");
                    controller.getClass();
                    Preconditions2.checkParameterNotNull(activity, "activity");
                    // The whole info object goes to IaaManager.show together with an
                    // IaaEventListener built from the same activity and info.
                    IaaManager.show(activity, new IaaEventListener(activity, info), info);
                } else if (Preconditions2.isEqual(key, this.iaaWithIdKey)) {
                    JSONObject info = message.getJSONObject(key);
                    Preconditions2.checkValueNotNull(info, "info");
                    controller.getClass();
                    Preconditions2.checkParameterNotNull(activity, "activity");
                    try {
                        // A missing or non-integer iaaId falls back to -1 and nothing is shown;
                        // e.g. {"iaaId": 5} passes 5 to showIaaWithId with an IaaCallback in mode
                        // 0.
                        int iaaId = info.optInt("iaaId", -1);
                        if (iaaId != -1) {
                            Navigator2.showIaaWithId(activity, iaaId, new IaaCallback(activity, 0));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Object value = message.get(key);
                    Preconditions2.checkValueNotNull(key, "key");
                    Preconditions2.checkValueNotNull(value, "value");
                    controller.getClass();
                    JSONObject forwarded = new JSONObject();
                    // Unknown keys behave like update: {"score": 3} reaches the callback as
                    // {"score": 3}.
                    forwarded.put(key, value);
                    JsCallback jsCallback = Navigator2.callback;
                    if (jsCallback != null) {
                        jsCallback.handleMessage(forwarded);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
