/*
 * ASN.1 GeneralizedTime value that normalises its bytes before encoding. encode and encodedLength
 * both call getNormalizedBytes, so the bytes written and the size reported come from the same
 * form. The value serves as its own DER and DL primitive.
 */
package unnamed;

import java.io.IOException;

public final class GeneralizedTimeValue extends ASN1GeneralizedTime {
    public GeneralizedTimeValue(byte[] value) {
        super(value);
    }

    /**
     * Normalises a generalized time ending in 'Z': missing minutes or seconds are
     * padded with zeros and trailing zeros of the fractional seconds are removed.
     * Other forms are returned unchanged.
     */
    public final byte[] getNormalizedBytes() {
        if (content[content.length - 1] == 'Z') {
            // Indices 0 to 9 hold the date and hour, so a non-digit at 10 or 11 means no minutes.
            // Example: an 11-byte YYYYMMDDHHZ becomes the 15-byte YYYYMMDDHH0000Z.
            if (!(isDigitAt(10) && isDigitAt(11))) {
                // no minutes: append "0000" before the 'Z'
                byte[] workingBytes = new byte[content.length + 4];

                // Copies every byte except the trailing 'Z', which the suffix puts back.
                System.arraycopy(content, 0, workingBytes, 0, content.length - 1);

                byte[] suffix = new byte[5];
                for (int i = 0; i != 5; i++) {
                    suffix[i] = (byte) "0000Z".charAt(i);
                }
                System.arraycopy(suffix, 0, workingBytes, content.length - 1, 5);
                return workingBytes;
            } else if (!(isDigitAt(12) && isDigitAt(13))) {
                // no seconds: append "00" before the 'Z'
                byte[] workingBytes = new byte[content.length + 2];

                // Example: a 13-byte YYYYMMDDHHmmZ becomes the 15-byte YYYYMMDDHHmm00Z.
                System.arraycopy(content, 0, workingBytes, 0, content.length - 1);
                byte[] suffix = new byte[3];
                for (int i = 0; i != 3; i++) {
                    suffix[i] = (byte) "00Z".charAt(i);
                }
                System.arraycopy(suffix, 0, workingBytes, content.length - 1, 3);
                return workingBytes;
            } else {
                boolean fractionPresent = false;

                for (int ii = 0; ii != content.length; ii++) {
                    // A fraction counts only when the '.' sits at index 14, right after the
                    // seconds; a dot anywhere else leaves the value unchanged.
                    if (content[ii] == '.' && ii == 14) {
                        fractionPresent = true;
                        break;
                    }
                }

                if (fractionPresent) {
                    // Starts at the byte just before 'Z' and walks left past zeros. Example:
                    // YYYYMMDDHHmmss.500Z (19 bytes) stops at '5' (index 15).
                    int end = content.length - 2;
                    while (end > 0 && content[end] == '0') {
                        end--;
                    }
                    if (content[end] != '.') {
                        // Keeps bytes 0 to end and adds 'Z'; in the example the result is
                        // YYYYMMDDHHmmss.5Z (17 bytes).
                        byte[] workingBytes = new byte[end + 2];
                        System.arraycopy(content, 0, workingBytes, 0, end + 1);
                        workingBytes[end + 1] = 'Z';
                        return workingBytes;
                    } else {
                        // All fraction digits were zero, so the dot is dropped too:
                        // YYYYMMDDHHmmss.000Z becomes YYYYMMDDHHmmssZ (15 bytes).
                        byte[] workingBytes = new byte[end + 1];
                        System.arraycopy(content, 0, workingBytes, 0, end);
                        workingBytes[end] = 'Z';
                        return workingBytes;
                    }
                }
            }

            // Full minutes and seconds with no fraction need no change, so the stored array itself
            // is returned.
            return content;
        } else {
            return content;
        }
    }

    @Override
    public final void encode(ProtoHelper helper, boolean withID) throws IOException {
        // 24: GeneralizedTime tag
        helper.writeByteArrayWithTag(this.getNormalizedBytes(), 24, withID);
    }

    @Override
    public final int encodedLength(boolean withID) {
        // Measures the normalised bytes so the reported size matches what encode writes.
        return ProtoHelper.computeBoolSizeWithTag(this.getNormalizedBytes().length, withID);
    }

    @Override
    public final Asn1Primitive toDerPrimitive() {
        return this;
    }

    @Override
    public final Asn1Primitive toDlPrimitive() {
        return this;
    }
}
