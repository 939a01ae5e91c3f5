/*
 * Gson adapter that reads a JSON value as an Integer and writes an Integer as a JSON number. Null,
 * boolean, non-digit and failing input all become 0 instead of throwing, and a null Integer is
 * written as 0.
 */
package lanmevia.mb32.utils.gsontypeadapter;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;


public final class IntegerTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        int i;
        try {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return 0;
            } else if (jsonReader.peek() == JsonToken.BOOLEAN) {
                jsonReader.nextBoolean();
                return 0;
            } else {
                if (jsonReader.peek() == JsonToken.STRING) {
                    String nextString = jsonReader.nextString();
                    // Only strings of digits are parsed, so "-5" and "12a" read as 0.
                    // "99999999999" is all digits but overflows int, so parseInt throws and the
                    // catch returns 0.
                    if (TextUtils.isDigitsOnly(nextString)) {
                        i = Integer.parseInt(nextString);
                    } else {
                        i = 0;
                    }
                    return Integer.valueOf(i);
                }
                // A number with a fraction, such as 3.5, makes nextInt throw
                // NumberFormatException, which reads as 0.
                return Integer.valueOf(jsonReader.nextInt());
            }
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Integer num = (Integer) obj;
        try {
            if (num == null) {
                num = 0;
            }
            jsonWriter.value(num);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
