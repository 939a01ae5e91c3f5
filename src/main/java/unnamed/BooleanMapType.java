/*
 * Captures the generic type HashMap<String, Boolean> as a Gson TypeToken for deserialization.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class BooleanMapType extends TypeToken<HashMap<String, Boolean>> {
    public BooleanMapType() {
    }
}
