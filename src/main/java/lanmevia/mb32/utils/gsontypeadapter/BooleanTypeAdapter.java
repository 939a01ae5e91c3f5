package lanmevia.mb32.utils.gsontypeadapter;

import com.google.gson.TypeAdapter;

import unnamed.NumericChecker;
import unnamed.e72;
import unnamed.h62;
import unnamed.p62;

/**
 * Lenient reader: only a numeric 1, given as a number or as text such as "1" or "1.0", reads as
 * true. Every other token, and any exception, reads as false.
 */
public final class BooleanTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(h62 jsonReader) {
        try {
            if (jsonReader.B() == p62.NULL) {
                jsonReader.x();
                return false;
            } else if (jsonReader.B() == p62.NUMBER) {
                double nextDouble = jsonReader.s();
                if (nextDouble == 1.0d) {
                    return true;
                }
                return false;
            } else if (jsonReader.B() == p62.STRING) {
                String nextString = jsonReader.z();
                double d = 0.0d;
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
    public final void write(e72 jsonWriter, Object obj) {
        Boolean bool = (Boolean) obj;
        try {
            // A null field is written as false, so the output never carries JSON null for this
            // type.
            if (bool == null) {
                bool = false;
            }
            jsonWriter.v(bool);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
