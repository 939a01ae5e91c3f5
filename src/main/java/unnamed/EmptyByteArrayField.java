/*
 * A single shared field encoder that always writes an empty byte array under tag 5, reports itself
 * as not nullable, and takes its size from the bool-with-tag helper.
 */
package unnamed;

import java.io.IOException;

public final class EmptyByteArrayField extends EncodedPrimitive {
    public static final EmptyByteArrayField INSTANCE = new EmptyByteArrayField();
    public static final byte[] EMPTY_BYTES = new byte[0];

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final void writeTo(ProtoHelper writer, boolean n) throws IOException {
        // The caller's flag n is passed through unchanged, along with the shared empty array.
        writer.writeByteArrayWithTag(EMPTY_BYTES, 5, n);
    }

    @Override
    public final int encodedSize(boolean n) {
        return ProtoHelper.computeBoolSizeWithTag(0, n);
    }
}
