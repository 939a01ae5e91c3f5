/*
 * Gson type token that keeps HashMap<String, Boolean> generics at runtime.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class BooleanMapTypeToken extends TypeToken<HashMap<String, Boolean>> {
    public BooleanMapTypeToken() {
    }
}
