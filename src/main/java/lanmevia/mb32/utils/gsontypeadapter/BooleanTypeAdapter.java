/*
 * Gson adapter that reads a loosely typed JSON value as a Boolean and writes a Boolean back. Only
 * the value 1 counts as true, whether it arrives as a number or as a string. Every other token,
 * including a parse failure, reads as false, and a null Boolean is written as false.
 */
package lanmevia.mb32.utils.gsontypeadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import unnamed.NumericChecker;

public final class BooleanTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        try {
            if (jsonReader.peek() == JsonToken.NULL) {
                // The null must be consumed so the reader moves past it before the method returns.
                jsonReader.nextNull();
                return false;
            } else if (jsonReader.peek() == JsonToken.NUMBER) {
                double nextDouble = jsonReader.nextDouble();
                // The comparison is exact: 1 and 1.0 give true, while 0, 2 and 0.5 give false.
                if (nextDouble == 1.0d) {
                    return true;
                }
                return false;
            } else if (jsonReader.peek() == JsonToken.STRING) {
                String nextString = jsonReader.nextString();
                double d = 0.0d;
                // Strings the checker rejects leave d at 0.0 and so read as false; "1" becomes 1.0
                // and reads as true.
                if (NumericChecker.INSTANCE.isValid(nextString)) {
                    d = Double.parseDouble(nextString);
                }
                if (d == 1.0d) {
                    return true;
                }
                return false;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Boolean bool = (Boolean) obj;
        try {
            if (bool == null) {
                bool = false;
            }
            jsonWriter.value(bool);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
