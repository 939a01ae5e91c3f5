/*
 * Gson adapter that reads a JSON value as a Double and writes a Double as a JSON number, using 0.0
 * instead of failing. Null and boolean tokens read as 0.0, numeric strings are parsed, and numbers
 * are read directly.
 */
package lanmevia.mb32.utils.gsontypeadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import java.util.regex.Pattern;


public final class DoubleTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        double value;
        try {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return Double.valueOf(0.0d);
            } else if (jsonReader.peek() == JsonToken.BOOLEAN) {
                jsonReader.nextBoolean();
                return Double.valueOf(0.0d);
            } else if (jsonReader.peek() == JsonToken.STRING) {
                String nextString = jsonReader.nextString();
                // The pattern allows an optional sign followed by any run of digits and dots. So
                // "-2.5" gives -2.5 and "1e3" gives 0.0. "1.2.3" passes the pattern, but
                // parseDouble throws and the catch returns 0.0.
                Pattern compile = Pattern.compile("^[-\\+]?[.\\d]*$");
                if (compile.matcher(nextString).matches()) {
                    value = Double.parseDouble(nextString);
                } else {
                    value = 0.0d;
                }
                return Double.valueOf(value);
            } else {
                // Objects or arrays make nextDouble throw, and the catch turns that into 0.0.
                return Double.valueOf(jsonReader.nextDouble());
            }
        } catch (Exception e) {
            return Double.valueOf(0.0d);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Double d = (Double) obj;
        try {
            if (d == null) {
                d = Double.valueOf(0.0d);
            }
            jsonWriter.value(d.doubleValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
