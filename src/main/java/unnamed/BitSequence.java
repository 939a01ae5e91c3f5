/*
 * Growable sequence of bits packed into int words, with bit i stored at position i mod 32 of word
 * i / 32. Bits are appended one at a time or as the low bits of an int, most significant first,
 * and are read back by index. clone, equals and hashCode work on the size together with the word
 * array.
 */
package unnamed;

import java.util.Arrays;

public final class BitSequence implements Cloneable {
    public int size;
    public int[] bits;

    public BitSequence() {
        this.size = 0;
        this.bits = new int[1];
    }

    public final void ensureCapacity(int capacity) {
        int[] bits = this.bits;
        if (capacity > (bits.length << 5)) {
            // Grows to exactly the words needed: 33 bits need (33 + 31) / 32 = 2 words.
            int[] grown = new int[(capacity + 31) / 32];
            System.arraycopy(bits, 0, grown, 0, bits.length);
            this.bits = grown;
        }
    }

    public final void appendBit(boolean bit) {
        ensureCapacity(this.size + 1);
        if (bit) {
            int[] bits = this.bits;
            int size = this.size;
            int word = size / 32;
            bits[word] = (1 << (size & 31)) | bits[word];
        }
        this.size++;
    }

    public final void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        ensureCapacity(this.size + numBits);
        for (int i = numBits; i > 0; i--) {
            // Example: appendBits(5, 3) appends 1, 0, 1.
            appendBit(((value >> (i - 1)) & 1) == 1);
        }
    }

    public final boolean getBit(int index) {
        // The index is not checked against size; an index past the word array throws
        // ArrayIndexOutOfBoundsException.
        return ((1 << (index & 31)) & this.bits[index / 32]) != 0;
    }

    public BitSequence(int[] bits, int size) {
        this.bits = bits;
        this.size = size;
    }

    @Override
    public final Object clone() {
        return new BitSequence((int[]) this.bits.clone(), this.size);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BitSequence)) {
            return false;
        }
        BitSequence other = (BitSequence) obj;
        return this.size == other.size && Arrays.equals(this.bits, other.bits);
    }

    @Override
    public final int hashCode() {
        return (this.size * 31) + Arrays.hashCode(this.bits);
    }

    @Override
    public final String toString() {
        int size = this.size;
        StringBuilder sb = new StringBuilder((size / 8) + size + 1);
        for (int i = 0; i < this.size; i++) {
            // A space precedes each group of eight, so the 10 bits 1,1,0,1,0,0,0,0,1,0 print as "
            // XX.X.... X.".
            if ((i & 7) == 0) {
                sb.append(' ');
            }
            sb.append(getBit(i) ? 'X' : '.');
        }
        return sb.toString();
    }
}
