/*
 * ASN.1 primitive that wraps a byte array, writing it with tag value 19, comparing it by content
 * and rendering it as a Latin-1 string.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class OctetStringValue extends Asn1Primitive {
    public final byte[] data;

    /**
     * Stores the caller's array itself with no copy, so later changes to it show in encoding,
     * equality and hashing.
     */
    public OctetStringValue(byte[] data) {
        this.data = data;
    }

    @Override
    public final void encode(ProtoHelper w, boolean wt) throws IOException {
        w.writeByteArrayWithTag(this.data, 19, wt);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final boolean asn1Equals(Asn1Primitive o) {
        if (!(o instanceof OctetStringValue)) {
            return false;
        }
        // Two values with equal bytes are equal even when they are different arrays.
        return Arrays.equals(this.data, ((OctetStringValue) o).data);
    }

    public final String toEncodedString() {
        return BytesUtil.toLatin1String(this.data);
    }

    @Override
    public final String toString() {
        return this.toEncodedString();
    }

    public final int hashBytes() {
        return AppUtils.hashBytes(this.data);
    }

    @Override
    public final int hashCode() {
        return hashBytes();
    }

    /**
     * Derived from the byte count and h alone, not from the content.
     */
    @Override
    public final int encodedLength(boolean h) {
        return ProtoHelper.computeBoolSizeWithTag(this.data.length, h);
    }
}
