package lanmevia.mb32.utils.gsontypeadapter;

import com.google.gson.TypeAdapter;

import unnamed.e72;
import unnamed.h62;
import unnamed.p62;

/**
 * Null reads as an empty string rather than null.
 */
public final class StringTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(h62 jsonReader) {
        String str;
        if (jsonReader.B() == p62.NULL) {
            jsonReader.x();
            return "";
        }
        try {
            str = jsonReader.z();
            if ("".equals(str)) {
                str = "";
            }
        } catch (NumberFormatException e) {
            str = "";
        }
        return str;
    }

    @Override
    public final void write(e72 jsonWriter, Object obj) {
        String str = (String) obj;
        // A null writer is skipped silently, and a null value is passed to u() unchanged.
        if (jsonWriter != null) {
            jsonWriter.u(str);
        }
    }
}
