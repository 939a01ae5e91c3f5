package lanmevia.mb32.utils.gsontypeadapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Produces the element's JSON text, and writes such a text back as the JSON it holds, so a stored
 * copy reads back the same. The private constructor keeps other classes from creating instances.
 */
public final class RawStringTypeAdapter<T> implements JsonDeserializer, JsonSerializer {
    private RawStringTypeAdapter() {}

    @Override
    public final Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return json.toString();
    }

    @Override
    public final JsonElement serialize(Object src, Type type, JsonSerializationContext context) {
        return JsonParser.parseString((String) src);
    }
}
