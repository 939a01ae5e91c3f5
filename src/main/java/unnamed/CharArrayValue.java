/*
 * Holds a char array as a primitive value and writes it with tag 30 as big-endian UTF-16, high
 * byte first, two bytes per char. encode and encodedLength both use chars.length * 2 as the
 * content length, so they agree. Equality and hashing look only at the array contents.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class CharArrayValue extends Asn1Primitive {
    public final char[] chars;

    public CharArrayValue(char[] chars) {
        this.chars = chars;
    }

    public final String asString() {
        return new String(this.chars);
    }

    @Override
    public final void encode(ProtoHelper asn1OutputStream, boolean withTag) throws IOException {
        char[] value = this.chars;
        int i = 0;
        int realLength = value.length;
        asn1OutputStream.writeBoolIfTrue(30, withTag);
        asn1OutputStream.writeRawVarint32(realLength * 2);
        byte[] b = new byte[8];
        // length & -4 rounds down to a multiple of four, so each pass packs four chars into the
        // 8-byte buffer; for 6 chars this loop writes chars 0 to 3 in one pass.
        for (int endCase4 = realLength & -4; i < endCase4; endCase4 = endCase4) {
            char char1 = value[i];
            char char2 = value[i + 1];
            char char3 = value[i + 2];
            char char4 = value[i + 3];
            i += 4;
            b[0] = (byte) (char1 >> 8);
            b[1] = (byte) char1;
            b[2] = (byte) (char2 >> 8);
            b[3] = (byte) char2;
            b[4] = (byte) (char3 >> 8);
            b[5] = (byte) char3;
            b[6] = (byte) (char4 >> 8);
            b[7] = (byte) char4;
            asn1OutputStream.writeRawBytes(b, 0, 8);
        }
        // The last one to three chars reuse the buffer, and only the bp bytes filled are written;
        // for 6 chars that is 4 bytes.
        if (i < realLength) {
            int bp = 0;
            do {
                char c = value[i];
                i++;
                int bp2 = bp + 1;
                b[bp] = (byte) (c >> 8);
                bp = bp2 + 1;
                b[bp2] = (byte) c;
            } while (i < realLength);
            asn1OutputStream.writeRawBytes(b, 0, bp);
        }
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean withTag) {
        return ProtoHelper.computeBoolSizeWithTag(this.chars.length * 2, withTag);
    }

    @Override
    public final int hashCode() {
        return computeHash();
    }

    public final int computeHash() {
        char[] value = this.chars;
        if (value == null) {
            return 0;
        }
        // Folds from the last char to the first, seeded with length + 1; for {'A'}, hc = 2, then 2
        // * 257 = 514, and 514 ^ 65 = 579.
        int hc = value.length + 1;
        for (int i = value.length - 1; i >= 0; i--) {
            hc = (hc * 257) ^ value[i];
        }
        return hc;
    }

    @Override
    public final String toString() {
        return asString();
    }

    @Override
    public final boolean asn1Equals(Asn1Primitive o) {
        return (o instanceof CharArrayValue) && Arrays.equals(this.chars, ((CharArrayValue) o).chars);
    }
}
