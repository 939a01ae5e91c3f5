/*
 * Gson adapter that reads a JSON scalar as its string text and writes a String value unchanged. A
 * JSON null reads as an empty string.
 */
package lanmevia.mb32.utils.gsontypeadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;


public final class StringTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        String value;
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return "";
        }
        try {
            // nextString also returns the text of a number, so 42 reads as "42". Objects and
            // arrays make it throw IllegalStateException, which the NumberFormatException catch
            // does not cover.
            value = jsonReader.nextString();
            if ("".equals(value)) {
                value = "";
            }
        } catch (NumberFormatException e) {
            value = "";
        }
        return value;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        String text = (String) value;
        // A null writer is skipped silently, and a null value is passed to value() unchanged.
        if (jsonWriter != null) {
            jsonWriter.value(text);
        }
    }
}
