/*
 * Holds a byte array as an Asn1Primitive whose equality and hash depend on the array's contents,
 * not its identity. The same array is written with field tag 18 through ProtoHelper, and its size
 * is computed from the byte length.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class ByteArrayValue2 extends Asn1Primitive {
    /**
     * The constructor stores the caller's array as given, so later changes to that array also
     * change hashCode, equality and the written output.
     */
    public final byte[] bytes;

    public final int computeHash() {
        byte[] bytes = this.bytes;
        return AppUtils.hashBytes(bytes);
    }

    @Override
    public final int getEncodedSize(boolean b) {
        byte[] bytes = this.bytes;
        // Only the array length and the flag are passed on; the contents do not affect the size.
        return ProtoHelper.computeBoolSizeWithTag(bytes.length, b);
    }

    @Override
    public final int hashCode() {
        return computeHash();
    }

    @Override
    public final boolean isDefaultValue() {
        // Always false, so even an empty array is treated as a value that is present.
        return false;
    }

    @Override
    public final boolean isEqualTo(Asn1Primitive primitiveObject) {
        // A different subclass, or null, is never equal. Otherwise Arrays.equals compares length
        // and each byte.
        if (!(primitiveObject instanceof ByteArrayValue2)) {
            return false;
        } else {
            byte[] bytes1 = ((ByteArrayValue2) primitiveObject).bytes;
            byte[] bytes = this.bytes;
            return Arrays.equals(bytes, bytes1);
        }
    }

    @Override
    public final void writeTo(ProtoHelper protoHelper, boolean b) throws IOException {
        byte[] bytes = this.bytes;
        protoHelper.writeByteArrayWithTag(bytes, 18, b);
    }

    public ByteArrayValue2(byte[] bytes) {
        this.bytes = bytes;
    }

    public final String toHexString() {
        // The text comes from BytesUtil.toLatin1String over the raw bytes, and toString returns
        // the same text.
        return BytesUtil.toLatin1String(bytes);
    }

    @Override
    public final String toString() {
        return toHexString();
    }
}
