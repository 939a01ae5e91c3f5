/*
 * Wraps a byte and treats it as unsigned, 0 to 255, for ordering and text: for example, (byte) -1
 * prints as 255 and sorts above (byte) 1.
 */
package unnamed;

public final class UnsignedByte implements Comparable {
    public static final int ZERO = 0;
    public final byte value;

    public final int compareTo(Object obj) {
        byte b = ((UnsignedByte) obj).value;
        return Preconditions2.compare(this.value & 255, b & 255);
    }

    public final boolean equals(Object obj) {
        if ((obj instanceof UnsignedByte) && this.value == ((UnsignedByte) obj).value) {
            return true;
        }
        return false;
    }

    /**
     * The hash uses the signed byte, which stays consistent with equals because both use the raw
     * value.
     */
    public final int hashCode() {
        return this.value;
    }

    public final String toString() {
        return toUnsignedString(this.value);
    }

    public UnsignedByte(byte b) {
        this.value = b;
    }

    public static String toUnsignedString(byte b) {
        return String.valueOf(b & 255);
    }
}
