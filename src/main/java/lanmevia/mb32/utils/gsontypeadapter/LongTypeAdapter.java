package lanmevia.mb32.utils.gsontypeadapter;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;

import unnamed.e72;
import unnamed.h62;
import unnamed.p62;

/**
 * Lenient reader: null, booleans and any exception read as 0L.
 */
public final class LongTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(h62 jsonReader) {
        long j;
        try {
            if (jsonReader.B() == p62.NULL) {
                jsonReader.x();
                return 0L;
            } else if (jsonReader.B() == p62.BOOLEAN) {
                jsonReader.r();
                return 0L;
            } else {
                if (jsonReader.B() == p62.STRING) {
                    String nextString = jsonReader.z();
                    // isDigitsOnly rejects a sign, so "-7" reads as 0. Digit strings beyond long
                    // range make parseLong throw and also read as 0.
                    if (TextUtils.isDigitsOnly(nextString)) {
                        j = Long.parseLong(nextString);
                    } else {
                        j = 0;
                    }
                    return Long.valueOf(j);
                }
                return Long.valueOf(jsonReader.u());
            }
        } catch (Exception e) {
            return 0L;
        }
    }

    @Override
    public final void write(e72 jsonWriter, Object obj) {
        Long l = (Long) obj;
        try {
            // Null is written as 0.
            if (l == null) {
                l = 0L;
            }
            jsonWriter.r(l.longValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
