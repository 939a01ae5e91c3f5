/*
 * Holds how many times and when an in-app message was shown, together with its display limit and
 * delay. Defaults are one allowed display, no delay and a last display time of -1, and toString
 * prints every field except the JSON flag.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class InAppMessageDisplayStats {
    public int displayQuantity;
    public long lastDisplayTime;
    public int displayLimit;
    public long displayDelay;
    public boolean loadedFromJson;

    public InAppMessageDisplayStats() {
        this.lastDisplayTime = -1L;
        this.displayQuantity = 0;
        this.displayLimit = 1;
        this.displayDelay = 0L;
        this.loadedFromJson = false;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("OSInAppMessageDisplayStats{lastDisplayTime=");
        builder.append(this.lastDisplayTime);
        builder.append(", displayQuantity=");
        builder.append(this.displayQuantity);
        builder.append(", displayLimit=");
        builder.append(this.displayLimit);
        builder.append(", displayDelay=");
        return builder.append(this.displayDelay).append('}').toString();
    }


    /**
     * Takes only the count and the time; the limit stays 1 and the delay 0.
     */
    public InAppMessageDisplayStats(int quantity, long time) {
        this.displayLimit = 1;
        this.displayDelay = 0L;
        this.loadedFromJson = false;
        this.displayQuantity = quantity;
        this.lastDisplayTime = time;
    }

    /**
     * json.get throws JSONException when "limit" or "delay" is absent. A limit that is not an
     * Integer leaves the default 1, while the delay is accepted either as a Long or as an Integer
     * widened to long. For example, {"limit": 3, "delay": 30} gives limit 3 and delay 30, whereas
     * a string limit "3" keeps 1.
     */
    public InAppMessageDisplayStats(JSONObject json) throws JSONException {
        this.lastDisplayTime = -1L;
        this.displayQuantity = 0;
        this.displayLimit = 1;
        this.displayDelay = 0L;
        this.loadedFromJson = false;
        this.loadedFromJson = true;
        Object limitObj = json.get("limit");
        Object delayObj = json.get("delay");
        boolean limitHasValue = limitObj instanceof Integer;
        if (limitHasValue) {
            this.displayLimit = (Integer) limitObj;
        }
        boolean delayIsLong = delayObj instanceof Long;
        long parsedDelay;
        if (delayIsLong) {
            parsedDelay = (long) delayObj;
            this.displayDelay = parsedDelay;
        } else {
            boolean isInt = delayObj instanceof Integer;
            if (isInt) {
                parsedDelay = (long) ((int) delayObj);
                this.displayDelay = parsedDelay;
            }
        }
    }
}
