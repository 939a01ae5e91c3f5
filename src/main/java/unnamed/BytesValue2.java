/*
 * Wraps a byte array as an Asn1Primitive value: its text is the bytes read as Latin-1, equality
 * compares contents, and encoding writes the array under tag 26 as a primitive element.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class BytesValue2 extends Asn1Primitive {
    /**
     * Kept as passed, not copied, so later writes to the caller's array change this value.
     */
    public final byte[] bytes;

    public BytesValue2(byte[] bArr) {
        this.bytes = bArr;
    }

    @Override
    public final String toString() {
        return asText();
    }

    public final String asText() {
        return BytesUtil.toLatin1String(this.bytes);
    }

    @Override
    public final int hashCode() {
        return computeHashCode();
    }

    public final int computeHashCode() {
        return AppUtils.hashBytes(this.bytes);
    }

    @Override
    public final boolean asn1Equals(Asn1Primitive asn1Primitive) {
        if (!(asn1Primitive instanceof BytesValue2)) {
            return false;
        }
        // Arrays.equals compares length and then each byte.
        return Arrays.equals(this.bytes, ((BytesValue2) asn1Primitive).bytes);
    }

    @Override
    public final void encode(ProtoHelper protoHelper, boolean z) throws IOException {
        protoHelper.writeByteArrayWithTag(this.bytes, 26, z);
    }

    @Override
    public final int encodedLength(boolean z) {
        return ProtoHelper.computeBoolSizeWithTag(this.bytes.length, z);
    }

    @Override
    public final boolean encodeConstructed() {
        return false;
    }
}
