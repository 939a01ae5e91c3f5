package unnamed;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.synelix.commonlib.init.ACPSWebView;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives messages from page JavaScript. Each top-level key of the posted JSON object is handled
 * separately, in iteration order.
 */
public final class JsBridge {
    public final Activity activity;
    public final AcpsController callback;
    /**
     * These key names are fixed. The page must send exactly these strings to reach the matching
     * branch.
     */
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
        this.readyKey = "ready";
        this.setupKey = "setup";
        this.logKey = "log";
        this.dialogKey = "dialog";
        this.reloadKey = "reload";
        this.updateKey = "update";
        this.iaaKey = "iaa";
        this.iaaWithIdKey = "iaaWithId";
    }

    /**
     * The WebView calls this on a background thread, not the UI thread. Only the dialog branch
     * moves its work to the UI thread.
     */
    @JavascriptInterface
    public final void postMessage(String param) throws JSONException {
        Preconditions2.checkParameterNotNull(param, "param");
        // Malformed JSON throws here, before any key is handled.
        JSONObject jSONObject = new JSONObject(param);
        Iterator<String> keys = jSONObject.keys();
        while (keys.hasNext()) {
            // The try covers one key at a time. A key that fails is logged, and the remaining keys
            // are still handled.
            try {
                String key = keys.next();
                Activity activity = this.activity;
                AcpsController controller = this.callback;
                boolean isSetup = Preconditions2.isEqual(key, this.setupKey);
                if (isSetup) {
                    JSONArray jSONArray = jSONObject.getJSONArray(key);
                    Preconditions2.checkValueNotNull(jSONArray, "setKeys");
                    controller.getClass();
                    Preconditions2.concat(jSONArray, "[ACPSManager]setUpKey: ");
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("setup", jSONArray);
                    // If no callback is registered, the forwarded message is dropped without
                    // notice.
                    JsCallback jsCallback = Navigator2.callback;
                    if (jsCallback != null) {
                        jsCallback.handleMessage(jSONObject2);
                    }
                } else if (Preconditions2.isEqual(key, this.logKey)) {
                    Object obj = jSONObject.get(key);
                    Preconditions2.checkValueNotNull(obj, "paraObj.get(key)");
                    controller.getClass();
                    JSONObject jSONObject3 = new JSONObject();
                    jSONObject3.put("log", obj);
                    JsCallback jsCallback = Navigator2.callback;
                    if (jsCallback != null) {
                        jsCallback.handleMessage(jSONObject3);
                    }
                } else if (Preconditions2.isEqual(key, this.readyKey)) {
                    controller.getClass();
                    Preconditions2.checkParameterNotNull(activity, "activity");
                    // A ready message calls loadWebView, marks the WebView as JavaScript-ready,
                    // and then echoes ready:true back.
                    Navigator2.loadWebView(activity, false, null, new WebViewLoadCallback(controller, 0));
                    ACPSWebView webView = Navigator2.webView;
                    if (webView != null) {
                        webView.setMJavascriptReady(true);
                    }
                    JSONObject jSONObject4 = new JSONObject();
                    jSONObject4.put("ready", true);
                    JsCallback jsCallback = Navigator2.callback;
                    if (jsCallback != null) {
                        jsCallback.handleMessage(jSONObject4);
                    }
                } else if (Preconditions2.isEqual(key, this.dialogKey)) {
                    JSONObject jSONObject5 = jSONObject.getJSONObject(key);
                    Preconditions2.checkValueNotNull(jSONObject5, "info");
                    controller.getClass();
                    Preconditions2.checkParameterNotNull(activity, "activity");
                    try {
                        // Dialog work must run on the UI thread, so it is posted there from this
                        // background thread.
                        activity.runOnUiThread(new DispatchRunnable6(22, jSONObject5, activity, controller));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (Preconditions2.isEqual(key, this.reloadKey)) {
                    // A reload value of false does nothing. A value that cannot be read as a
                    // boolean throws, and the per-key catch logs it.
                    if (jSONObject.getBoolean(key)) {
                        controller.getClass();
                        Preconditions2.checkParameterNotNull(activity, "activity");
                        Navigator2.loadWebView(activity, false, null, new WebViewLoadCallback(controller, 1));
                    }
                } else if (Preconditions2.isEqual(key, this.updateKey)) {
                    Object obj2 = jSONObject.get(key);
                    Preconditions2.checkValueNotNull(key, "key");
                    Preconditions2.checkValueNotNull(obj2, "value");
                    controller.getClass();
                    JSONObject jSONObject6 = new JSONObject();
                    jSONObject6.put(key, obj2);
                    JsCallback jsCallback = Navigator2.callback;
                    if (jsCallback != null) {
                        jsCallback.handleMessage(jSONObject6);
                    }
                } else if (Preconditions2.isEqual(key, this.iaaKey)) {
                    JSONObject jSONObject7 = jSONObject.getJSONObject(key);
                    Preconditions2.checkValueNotNull(jSONObject7, "info");
                    controller.getClass();
                    Preconditions2.checkParameterNotNull(activity, "activity");
                    IaaState state = IaaManager.state;
                    IaaManager.show(activity, new IaaEventListener(activity, jSONObject7), jSONObject7);
                } else if (Preconditions2.isEqual(key, this.iaaWithIdKey)) {
                    JSONObject jSONObject8 = jSONObject.getJSONObject(key);
                    Preconditions2.checkValueNotNull(jSONObject8, "info");
                    controller.getClass();
                    Preconditions2.checkParameterNotNull(activity, "activity");
                    try {
                        // A missing or non-numeric iaaId gives -1, and -1 shows nothing.
                        int optInt = jSONObject8.optInt("iaaId", -1);
                        if (optInt != -1) {
                            Navigator2.showIaaWithId(activity, optInt, new IaaCallback(activity, 0));
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } else {
                    Object obj3 = jSONObject.get(key);
                    Preconditions2.checkValueNotNull(key, "key");
                    Preconditions2.checkValueNotNull(obj3, "value");
                    controller.getClass();
                    JSONObject jSONObject9 = new JSONObject();
                    jSONObject9.put(key, obj3);
                    JsCallback jsCallback = Navigator2.callback;
                    if (jsCallback != null) {
                        jsCallback.handleMessage(jSONObject9);
                    }
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
    }
}
