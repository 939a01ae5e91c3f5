/*
 * Pairs a parsed JSON object with a success flag; the constructor takes json first.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonResult {
    public final boolean success;
    public final JSONObject json;

    public JsonResult(JSONObject json, boolean success) {
        this.success = success;
        this.json = json;
    }
}
