package lanmevia.mb32.utils.gsontypeadapter;

import com.google.gson.TypeAdapter;

import java.util.regex.Pattern;

import unnamed.e72;
import unnamed.h62;
import unnamed.p62;

/**
 * Same lenient rules as DoubleTypeAdapter: null, booleans, unparsable text and any exception all
 * read as 0.0f.
 */
public final class FloatTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(h62 jsonReader) {
        Float f;
        try {
            if (jsonReader.B() == p62.NULL) {
                jsonReader.x();
                return Float.valueOf(0.0f);
            } else if (jsonReader.B() == p62.BOOLEAN) {
                jsonReader.r();
                return Float.valueOf(0.0f);
            } else if (jsonReader.B() == p62.STRING) {
                String nextString = jsonReader.z();
                Pattern compile = Pattern.compile("^[-\\+]?[.\\d]*$");
                if (compile.matcher(nextString).matches()) {
                    f = Float.valueOf(Float.parseFloat(nextString));
                } else {
                    f = Float.valueOf(0.0f);
                }
                return f;
            } else {
                // Other tokens are taken via z() and parsed with Float.valueOf without the pattern
                // check. A parse failure reads as 0.0f.
                String nextString2 = jsonReader.z();
                return Float.valueOf(Float.valueOf(nextString2).floatValue());
            }
        } catch (Exception e) {
            return Float.valueOf(0.0f);
        }
    }

    @Override
    public final void write(e72 jsonWriter, Object obj) {
        Float f = (Float) obj;
        try {
            // Null is written as 0.0. The value goes out as its toString() text, e.g. 1.5f →
            // "1.5".
            if (f == null) {
                f = Float.valueOf(0.0f);
            }
            jsonWriter.u(f.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
