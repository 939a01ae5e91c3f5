package lanmevia.mb32.utils.gsontypeadapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Hands back the JSON element itself. The private constructor keeps other classes from creating
 * instances.
 */
public final class ForceObjectTypeAdapter<T> implements JsonDeserializer {
    private ForceObjectTypeAdapter() {}

    @Override
    public final Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return json;
    }
}
