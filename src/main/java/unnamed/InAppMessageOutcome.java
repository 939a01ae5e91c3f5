/*
 * Builds an outcome from a JSON object as a name, a weight and a unique flag, and prints all three
 * in toString.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class InAppMessageOutcome {
    public final String name;
    public final boolean unique;
    public final float weight;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OSInAppMessageOutcome{name='");
        sb.append(this.name);
        sb.append("', weight=");
        sb.append(this.weight);
        sb.append(", unique=");
        return LayoutUtils.appendBoolChar(sb, this.unique, '}');
    }

    public InAppMessageOutcome(JSONObject jSONObject) throws JSONException {
        // getString throws JSONException when "name" is missing, so construction fails.
        this.name = jSONObject.getString("name");
        // When absent, the weight is 0.0; a present double is narrowed to float.
        this.weight = jSONObject.has("weight") ? (float) jSONObject.getDouble("weight") : 0.0f;
        // When absent, the flag is false; a present value that is not a boolean makes getBoolean
        // throw.
        this.unique = jSONObject.has("unique") && jSONObject.getBoolean("unique");
    }
}
