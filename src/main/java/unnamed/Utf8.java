/*
 * Counts the bytes a CharSequence takes in UTF-8 and checks byte ranges. A Utf8Processor, chosen
 * once when the class loads, does the well-formedness scan. The static helpers pack a byte and up
 * to two following bytes into one int state, or give -1 when the range checks fail.
 */
package unnamed;

public abstract class Utf8 {
    public static final Utf8Processor processor;

    static {
        // Mode 1 needs both runtime supports and an unrestricted platform; otherwise mode 0 is
        // used.
        boolean z;
        if (RuntimeSupport.arrayAccessSupported && RuntimeSupport.memoryAccessSupported) {
            z = true;
        } else {
            z = false;
        }
        processor = (!z || PlatformCheck.isRestricted()) ? new Utf8Processor(0) : new Utf8Processor(1);
    }

    public static int encodedLength(CharSequence charSequence) {
        int length = charSequence.length();
        int extra = 0;
        int index = 0;
        // Skip the leading ASCII run, which encodes one byte per char.
        while (index < length && charSequence.charAt(index) < 128) {
            index++;
        }
        // Starts at one byte per char; the loops below add the extra bytes.
        int utf8Length = length;
        while (index < length) {
            char charAt = charSequence.charAt(index);
            if (charAt < 2048) {
                // (127 - c) >>> 31 is 1 only for c above 127. For example, 'é' (233) gives -106,
                // whose sign bit shifted down is 1, so it counts two bytes without a branch.
                utf8Length += (127 - charAt) >>> 31;
                index++;
            } else {
                // From the first char at or above 2048, the rest of the sequence is scanned here
                // in one pass, and the outer loop then ends.
                int totalLength = charSequence.length();
                while (index < totalLength) {
                    char charAt2 = charSequence.charAt(index);
                    if (charAt2 < 2048) {
                        extra += (127 - charAt2) >>> 31;
                    } else {
                        // Chars from 2048 up take three bytes, so two are added to the base count.
                        extra += 2;
                        if (55296 <= charAt2 && charAt2 <= 57343) {
                            // A surrogate must start a valid pair. The low half is then skipped,
                            // so the pair counts 1 + 1 + 2 = 4 bytes.
                            if (Character.codePointAt(charSequence, index) >= 65536) {
                                index++;
                            } else {
                                throw new UnpairedSurrogateException(index, totalLength);
                            }
                        }
                    }
                    index++;
                }
                utf8Length += extra;
                break;
            }
        }
        // A total past Integer.MAX_VALUE wraps negative and so falls below length; adding 2^32 in
        // the message gives back the true count.
        if (utf8Length >= length) {
            return utf8Length;
        }
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (utf8Length + 4294967296L));
    }

    public static boolean isWellFormed(int start, int end, byte[] bytes) {
        if (processor.partialState(start, end, bytes) == 0) {
            return true;
        }
        return false;
    }

    /**
     * Reads the byte before index and the limit - index bytes after it. That count must be 0 to 2;
     * any other count is an AssertionError.
     */
    public static int partialCodePoint(int index, int limit, byte[] bytes) {
        int state;
        byte b = bytes[index - 1];
        int remaining = limit - index;
        if (remaining != 0) {
            if (remaining != 1) {
                if (remaining != 2) {
                    throw new AssertionError();
                }
                state = threeByteCodePoint(b, bytes[index], bytes[index + 1]);
            } else {
                state = twoByteCodePoint(b, bytes[index]);
            }
        } else {
            // With no following bytes, the lead byte itself is the state, unless it is above -12
            // as a signed byte.
            state = b > -12 ? -1 : b;
        }
        return state;
    }

    public static int threeByteCodePoint(int byte1, int byte2, int byte3) {
        if (byte1 <= -12 && byte2 <= -65 && byte3 <= -65) {
            // Puts byte1 in the low bits, byte2 shifted by 8 and byte3 shifted by 16, and combines
            // them with XOR; any failed comparison gives -1.
            return byte1 ^ (byte2 << 8) ^ (byte3 << 16);
        }
        return -1;
    }

    public static int twoByteCodePoint(int byte1, int byte2) {
        if (byte1 <= -12 && byte2 <= -65) {
            return byte1 ^ (byte2 << 8);
        }
        return -1;
    }
}
