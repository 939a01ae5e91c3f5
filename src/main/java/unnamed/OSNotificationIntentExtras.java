/*
 * Immutable pair of a JSON array and a JSON object with field-based equality, hashing and a
 * readable toString.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OSNotificationIntentExtras {
    public final JSONArray dataArray;
    public final JSONObject jsonData;

    @Override
    public final String toString() {
        return "OSNotificationIntentExtras(dataArray=" + this.dataArray + ", jsonData=" + this.jsonData + ")";
    }

    @Override
    public final int hashCode() {
        int result = dataArray == null ? 0 : this.dataArray.hashCode();
        // Combines both field hashes with the usual 31 multiplier, a null field counting as 0, so
        // with both fields null the hash is 0.
        return result * 31 + (this.jsonData != null ? this.jsonData.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof OSNotificationIntentExtras))
            return false;
        OSNotificationIntentExtras extras = (OSNotificationIntentExtras) obj;
        // Fields are compared in order, stopping at the first difference.
        if (!ObjectChecks.areEqual(this.dataArray, extras.dataArray))
            return false;
        if (!ObjectChecks.areEqual(this.jsonData, extras.jsonData))
            return false;
        return true;
    }

    public OSNotificationIntentExtras(JSONArray dataArray, JSONObject jsonData) {
        this.dataArray = dataArray;
        this.jsonData = jsonData;
    }
}
