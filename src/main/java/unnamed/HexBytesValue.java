/*
 * Wraps a byte array as a primitive value whose equality, hash, text form and serialization all
 * come from those bytes. Two values are equal only when both are HexBytesValue with the same
 * contents. hashCode and toString delegate to computeHash and toHexString, and writing emits the
 * stored bytes with tag 27.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class HexBytesValue extends Asn1Primitive {
    public final byte[] bytes;

    @Override
    public final boolean contentEquals(Asn1Primitive anotherWUnknownFields) {
        Boolean bytes;

        if(!(anotherWUnknownFields instanceof HexBytesValue)) {
            bytes = false;
        } else {
            var hexBytes = ((HexBytesValue) anotherWUnknownFields).bytes;
            bytes = Arrays.equals(this.bytes, hexBytes);
        }

        return bytes;
    }

    /**
     * The array is kept, not copied, so later changes by the caller alter equality, hash and
     * output.
     */
    public HexBytesValue(byte[] bytes) {
        this.bytes = bytes;
    }

    public final String toHexString() {
        return BytesUtil.toLatin1String(this.bytes);
    }

    public final int computeHash() {
        return AppUtils.hashBytes(this.bytes);
    }

    @Override
    public final int hashCode() {
        return computeHash();
    }

    @Override
    public final void writeTo(ProtoHelper listener, boolean alreadyWroteTag) throws IOException {
        listener.writeByteArrayWithTag(this.bytes, 27, alreadyWroteTag);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int serializedSize(boolean isForHeaderDelim) {
        // The size is computed from the array length alone.
        return ProtoHelper.computeBoolSizeWithTag(this.bytes.length, isForHeaderDelim);
    }

    @Override
    public final String toString() {
        return this.toHexString();
    }
}
