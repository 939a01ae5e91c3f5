/*
 * Gson adapter that reads a JSON value as a Float and writes a Float as a JSON string, using 0.0f
 * for null, boolean and unparseable input. A string must pass a sign, digits and dots pattern
 * before parseFloat runs. Because write emits quoted text, a written value reads back through that
 * string branch.
 */
package lanmevia.mb32.utils.gsontypeadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import java.util.regex.Pattern;


public final class FloatTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        Float f;
        try {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return Float.valueOf(0.0f);
            } else if (jsonReader.peek() == JsonToken.BOOLEAN) {
                jsonReader.nextBoolean();
                return Float.valueOf(0.0f);
            } else if (jsonReader.peek() == JsonToken.STRING) {
                String nextString = jsonReader.nextString();
                // For example, "+3.25" gives 3.25f and "abc" gives 0.0f. A string such as "."
                // matches the pattern but fails parseFloat, so it lands in the catch.
                Pattern compile = Pattern.compile("^[-\\+]?[.\\d]*$");
                if (compile.matcher(nextString).matches()) {
                    f = Float.valueOf(Float.parseFloat(nextString));
                } else {
                    f = Float.valueOf(0.0f);
                }
                return f;
            } else {
                // Other tokens are taken via nextString() and parsed with Float.valueOf without the pattern
                // check. A parse failure reads as 0.0f.
                String nextString2 = jsonReader.nextString();
                return Float.valueOf(Float.valueOf(nextString2).floatValue());
            }
        } catch (Exception e) {
            return Float.valueOf(0.0f);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Float f = (Float) obj;
        try {
            if (f == null) {
                f = Float.valueOf(0.0f);
            }
            // toString writes text, so 1.5f appears in the JSON as "1.5" rather than 1.5.
            jsonWriter.value(f.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
