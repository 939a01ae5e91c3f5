package unnamed;

import org.json.JSONObject;

/**
 * Has a single method, so a lambda can implement it.
 */
public interface JsonResultCallback2 {
   void onResult(JSONObject json);
}
