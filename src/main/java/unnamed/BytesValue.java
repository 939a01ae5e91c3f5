/*
 * Wraps a byte array as an Asn1Primitive value. Equality and hash follow the array contents,
 * toString decodes the bytes as Latin-1, and encode writes them through ProtoHelper under tag 20.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class BytesValue extends Asn1Primitive {
    public final byte[] data;

    @Override
    public final boolean asn1Equals(Asn1Primitive other) {
        // Any other primitive type, or null, is unequal even if it holds the same bytes.
        if (!(other instanceof BytesValue)) {
            return false;
        }
        return Arrays.equals(this.data, ((BytesValue) other).data);
    }

    public final String encodeToString() {
        return BytesUtil.toLatin1String(this.data);
    }

    @Override
    public final void encode(ProtoHelper protoHelper, boolean z) throws IOException {
        protoHelper.writeByteArrayWithTag(this.data, 20, z);
    }

    public final int computeHash() {
        return AppUtils.hashBytes(this.data);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean z) {
        // The size is computed from the array length, with the same flag that encode passes on.
        return ProtoHelper.computeBoolSizeWithTag(this.data.length, z);
    }

    @Override
    public final String toString() {
        return encodeToString();
    }

    /**
     * The array is kept by reference, so changing it later also changes equality and hash.
     */
    public BytesValue(byte[] bArr) {
        this.data = bArr;
    }

    @Override
    public final int hashCode() {
        return computeHash();
    }
}
