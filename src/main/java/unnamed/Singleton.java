/*
 * Base type for JSON tree nodes. getAsString throws unless a subclass overrides it,
 * getAsJsonObject succeeds only on JsonObjectNode instances, and toString renders the node as JSON
 * text through Gson's JsonElement type adapter.
 */
package unnamed;

import com.google.gson.internal.bind.TypeAdapters;

import java.io.IOException;
import java.io.StringWriter;

public abstract class Singleton {
    public String getAsString() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public final JsonObjectNode getAsJsonObject() {
        if (this instanceof JsonObjectNode) {
            return (JsonObjectNode) this;
        }
        throw new IllegalStateException("Not a JSON Object: " + this);
    }

    @Override
    public final String toString() {
        try {
            StringWriter stringWriter = new StringWriter();
            JsonStreamWriter jsonWriter = new JsonStreamWriter(stringWriter);
            // Lenient mode lets the writer accept values that strict JSON would reject.
            jsonWriter.lenient = true;
            TypeAdapters.JSON_ELEMENT.write(jsonWriter, this);
            return stringWriter.toString();
        } catch (IOException e) {
            // Writing to a StringWriter does not throw IOException, so this catch is treated as
            // unreachable.
            throw new AssertionError(e);
        }
    }
}
