/*
 * Reads a JSON primitive's content as an Int, reporting both lexing errors and out-of-range values
 * as NumberFormatException.
 */
package unnamed;

import kotlinx.serialization.json.internal.JsonDecodingException;

public abstract class JsonPrimitiveUtils {
    public static final InlineClassType UNQUOTED_LITERAL_DESCRIPTOR = AppUtilsLibraryParts.newPropertyWrapper("kotlinx.serialization.json.JsonUnquotedLiteral", StringSerializer.INSTANCE);

    public static final int asInt(JsonPrimitiveValue primitive) {
        try {
            long value = new NumberLexer(primitive.getContent()).readLong();
            // The content is parsed as a long first, so "3000000000" parses but fails this range
            // check with "3000000000 is not an Int".
            if (-2147483648L <= value && value <= 2147483647L) {
                return (int) value;
            }
            throw new NumberFormatException(primitive.getContent() + " is not an Int");
        } catch (JsonDecodingException e) {
            throw new NumberFormatException(e.getMessage());
        }
    }
}
