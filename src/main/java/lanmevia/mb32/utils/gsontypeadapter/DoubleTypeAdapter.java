package lanmevia.mb32.utils.gsontypeadapter;

import com.google.gson.TypeAdapter;

import java.util.regex.Pattern;

import unnamed.e72;
import unnamed.h62;
import unnamed.p62;

/**
 * Lenient reader that never fails: null, booleans, unparsable text and any exception all read as
 * 0.0.
 */
public final class DoubleTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(h62 jsonReader) {
        double value;
        try {
            if (jsonReader.B() == p62.NULL) {
                jsonReader.x();
                return Double.valueOf(0.0d);
            } else if (jsonReader.B() == p62.BOOLEAN) {
                jsonReader.r();
                return Double.valueOf(0.0d);
            } else if (jsonReader.B() == p62.STRING) {
                String nextString = jsonReader.z();
                // Accepts an optional sign followed by digits and dots, e.g. "-12.5" → -12.5.
                // "1e3" does not match and reads as 0.0, while "1.2.3" matches but fails to parse
                // and falls to the catch.
                Pattern compile = Pattern.compile("^[-\\+]?[.\\d]*$");
                if (compile.matcher(nextString).matches()) {
                    value = Double.parseDouble(nextString);
                } else {
                    value = 0.0d;
                }
                return Double.valueOf(value);
            } else {
                return Double.valueOf(jsonReader.s());
            }
        } catch (Exception e) {
            return Double.valueOf(0.0d);
        }
    }

    @Override
    public final void write(e72 jsonWriter, Object obj) {
        Double d = (Double) obj;
        try {
            // Null is written as 0.0.
            if (d == null) {
                d = Double.valueOf(0.0d);
            }
            jsonWriter.q(d.doubleValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
