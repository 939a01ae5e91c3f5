/*
 * Single-method callback that receives a result as a JSONObject.
 */
package unnamed;

import org.json.JSONObject;

public interface EpisodePickListener {
   void onResult(JSONObject json);
}
