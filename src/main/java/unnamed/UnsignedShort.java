/*
 * Wraps a short and reads it as unsigned, from 0 to 65535, for printing and ordering.
 */
package unnamed;

public final class UnsignedShort implements Comparable {
    public static final int MIN_VALUE = 0;
    public final short value;

    public UnsignedShort(short s) {
        this.value = s;
    }

    public boolean equals(Object obj) {
        return (obj instanceof UnsignedShort) && this.value == ((UnsignedShort) obj).value;
    }

    public int hashCode() {
        return this.value;
    }

    public String toString() {
        return toUnsignedString(this.value);
    }

    public static String toUnsignedString(short s) {
        // Masking with 0xffff turns the sign bit into value, e.g. (short) -1 prints as 65535.
        return String.valueOf(s & 0xffff);
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        short other = ((UnsignedShort) obj).value;
        // Compared unsigned, -1 sorts above 1.
        return Preconditions2.compareInts(this.value & 0xffff, other & 0xffff);
    }
}
