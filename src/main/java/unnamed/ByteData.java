/*
 * Holds its own copy of a byte array and compares, hashes and prints it by content, so two
 * instances built from equal bytes are equal.
 */
package unnamed;

import java.util.Arrays;

public final class ByteData {
    public final byte[] data;

    public final boolean equals(Object obj) {
        if (!(obj instanceof ByteData)) {
            return false;
        }
        return Arrays.equals(((ByteData) obj).data, this.data);
    }

    public final int hashCode() {
        return Arrays.hashCode(this.data);
    }

    public final String toString() {
        return "Bytes(" + Auth_sdkUtils.bytesToHex(this.data) + ")";
    }

    /**
     * Only the first i bytes are copied; an i larger than bArr.length makes System.arraycopy throw
     * IndexOutOfBoundsException, and later changes to bArr do not reach this copy.
     */
    public ByteData(byte[] bArr, int i) {
        byte[] bArr2 = new byte[i];
        this.data = bArr2;
        System.arraycopy(bArr, 0, bArr2, 0, i);
    }

    public static ByteData wrap(byte[] bArr) {
        if (bArr == null) {
            throw new NullPointerException("data must be non-null");
        }
        return new ByteData(bArr, bArr.length);
    }
}
