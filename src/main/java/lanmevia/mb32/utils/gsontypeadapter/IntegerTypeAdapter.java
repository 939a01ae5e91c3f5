package lanmevia.mb32.utils.gsontypeadapter;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;

import unnamed.e72;
import unnamed.h62;
import unnamed.p62;

/**
 * Lenient reader: null, booleans and any exception read as 0.
 */
public final class IntegerTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(h62 jsonReader) {
        int i;
        try {
            if (jsonReader.B() == p62.NULL) {
                jsonReader.x();
                return 0;
            } else if (jsonReader.B() == p62.BOOLEAN) {
                jsonReader.r();
                return 0;
            } else {
                if (jsonReader.B() == p62.STRING) {
                    String nextString = jsonReader.z();
                    // isDigitsOnly rejects a sign, so "-5" reads as 0. Digit strings beyond int
                    // range, e.g. "3000000000", make parseInt throw and also read as 0.
                    if (TextUtils.isDigitsOnly(nextString)) {
                        i = Integer.parseInt(nextString);
                    } else {
                        i = 0;
                    }
                    return Integer.valueOf(i);
                }
                return Integer.valueOf(jsonReader.t());
            }
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public final void write(e72 jsonWriter, Object obj) {
        Integer num = (Integer) obj;
        try {
            // Null is written as 0.
            if (num == null) {
                num = 0;
            }
            jsonWriter.t(num);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
