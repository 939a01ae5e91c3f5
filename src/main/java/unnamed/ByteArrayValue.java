/*
 * ASN.1 primitive that wraps a byte array. Equality compares the array contents, the hash is
 * computed from the bytes, and the encoded length is worked out from the byte count so that it
 * matches what encode writes.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class ByteArrayValue extends Asn1Primitive {
    /**
     * The array is stored as passed in, so later changes by the caller show up in equals, hashCode
     * and encoding.
     */
    public final byte[] bytes;

    public ByteArrayValue(byte[] bytes) {
        this.bytes = bytes;
    }

    public int computeHash() {
        return AppUtils.hashBytes(this.bytes);
    }

    @Override
    public boolean asn1Equals(Asn1Primitive other) {
        // Any other primitive type gives false, even when it holds the same bytes.
        return other instanceof ByteArrayValue ? Arrays.equals(this.bytes, ((ByteArrayValue)other).bytes) : false;
    }

    @Override
    public int hashCode() {
        return this.computeHash();
    }

    @Override
    public void encode(ProtoHelper out, boolean withTag) throws IOException {
        // universal tag 22 (IA5String)
        out.writeByteArrayWithTag(this.bytes, 22, withTag);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int encodedLength(boolean withTag) {
        // The result depends only on the byte count and on whether the tag is counted.
        return ProtoHelper.computeBoolSizeWithTag(this.bytes.length, withTag);
    }

    public String getString() {
        return BytesUtil.toLatin1String(this.bytes);
    }

    @Override
    public String toString() {
        return this.getString();
    }
}
