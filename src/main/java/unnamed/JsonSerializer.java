package unnamed;

import com.google.gson.Gson;

/**
 * The app's shared Gson, and a JSON serializer over it.
 */
public final class JsonSerializer {
    public static final Gson gson = new Gson();
    public static final JsonSerializer instance = new JsonSerializer();

    public final String toJson(Object value) {
        return gson.toJson(value);
    }

    public final Object fromJson(Class type, String json) {
        return gson.fromJson(json, type);
    }
}
