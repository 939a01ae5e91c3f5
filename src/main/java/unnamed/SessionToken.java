/*
 * Holds a token with its app version and timestamp, and parses one from stored text. Empty text
 * gives null, text starting with a brace is read as JSON, and any other text becomes a bare token.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionToken {
	
	public static final int VERSION = 0;
    /**
     * Seven days, which is 604,800,000 milliseconds.
     */
    public static final long EXPIRY_MILLIS = TimeUnit.DAYS.toMillis(7L);
    
    public final String token, appVersion;
    public final long timestamp;

    public SessionToken(String token, String appVersion, long timestamp) {
        this.token = token;
        this.appVersion = appVersion;
        this.timestamp = timestamp;
    }

    public static SessionToken parse(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        if (value.startsWith("{")) {
            try {
            	JSONObject jsonObject = new JSONObject(value);
                return new SessionToken(
                        jsonObject.getString("token"),
                        jsonObject.getString("appVersion"),
                        jsonObject.getLong("timestamp"));
            } catch (JSONException ignored) {
                // A missing key or malformed JSON yields null, not a bare token.
                ignored.toString();
                return null;
            }
        }
        // A bare token has a null appVersion and a timestamp of 0.
        return new SessionToken(value, null, 0L);
    }
}
