package lanmevia.mb32.utils.gsontypeadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;


/**
 * Null reads as an empty string rather than null.
 */
public final class StringTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        String str;
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return "";
        }
        try {
            str = jsonReader.nextString();
            if ("".equals(str)) {
                str = "";
            }
        } catch (NumberFormatException e) {
            str = "";
        }
        return str;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        String str = (String) obj;
        // A null writer is skipped silently, and a null value is passed to value() unchanged.
        if (jsonWriter != null) {
            jsonWriter.value(str);
        }
    }
}
