/*
 * Gson adapter that reads a JSON value as a Long and writes a Long as a JSON number. Null,
 * boolean, non-digit and failing input all read as 0, and a null Long is written as 0.
 */
package lanmevia.mb32.utils.gsontypeadapter;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;


public final class LongTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        long j;
        try {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return 0L;
            } else if (jsonReader.peek() == JsonToken.BOOLEAN) {
                jsonReader.nextBoolean();
                return 0L;
            } else {
                if (jsonReader.peek() == JsonToken.STRING) {
                    String nextString = jsonReader.nextString();
                    // The check allows digits only, so a signed string reads as 0.
                    // "9223372036854775808" passes the digit check but overflows long, and the
                    // catch returns 0.
                    if (TextUtils.isDigitsOnly(nextString)) {
                        j = Long.parseLong(nextString);
                    } else {
                        j = 0;
                    }
                    return Long.valueOf(j);
                }
                // nextLong throws for fractions like 2.5 and for non-numeric tokens, and the catch
                // returns 0.
                return Long.valueOf(jsonReader.nextLong());
            }
        } catch (Exception e) {
            return 0L;
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Long l = (Long) obj;
        try {
            if (l == null) {
                l = 0L;
            }
            jsonWriter.value(l.longValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
