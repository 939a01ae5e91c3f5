/*
 * Takes the string delivered to this WebView ValueCallback, parses it as a JSON object, passes it
 * to the static e.e along with the owner's c and its d_3, and hands the int result to c.i.
 */
package unnamed;

import android.webkit.ValueCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResultCallback implements ValueCallback {

  public final com.onesignal.c0 owner;

  public JsonResultCallback(com.onesignal.c0 owner) {
    this.owner = owner;
  }

  @Override
  public final void onReceiveValue(Object value) {
    // The value must be a String, or the cast throws ClassCastException.
    String prefsString = (String)value;
    com.onesignal.c0 owner = this.owner;
    try {
      com.onesignal.e0 prefs = owner.c;
      int result = com.onesignal.e0.e(prefs, prefs.d_3, new JSONObject(prefsString));
      owner.c.i(result);
    } catch (JSONException exception) {
      exception.printStackTrace();
    }
  }
}
