/*
 * Wraps an int whose 32 bits are read as an unsigned number. This affects ordering and text form,
 * while equality and hashCode use the raw bits.
 */
package unnamed;

public final class UnsignedInt implements Comparable {
    public static final int ZERO = 0;
    public final int value;

    public UnsignedInt (int value) {

        super ();
        this.value = value;
    }

    @Override
    public final int compareTo (Object other) {

        final int theirs = ((UnsignedInt) other).value;
        // Flipping the sign bit maps unsigned order onto signed order. For value -1 (unsigned
        // 4294967295), -1 ^ MIN_VALUE is MAX_VALUE, while 1 ^ MIN_VALUE is MIN_VALUE + 1, so -1
        // ranks above 1.
        return Preconditions2.compareInts (this.value ^ Integer.MIN_VALUE, theirs ^ Integer.MIN_VALUE);
    }

    @Override
    public final boolean equals (Object o) {

        return o instanceof UnsignedInt && this.value == ((UnsignedInt) o).value;
    }

    @Override
    public final int hashCode() { return this.value; }

    @Override
    public final String toString () {

        // Masking into a long drops the sign extension. Value -1 prints as 4294967295, not -1.
        final long unsigned = value & 0xffffffffL;
        return String.valueOf (unsigned);
    }
}
