/*
 * Returns a small integer property for a code point, chosen by variant. Variants 0, 2 and any
 * other value read bit fields of CharProperties.INSTANCE.table entries, and variant 1 reads a byte
 * range.
 */
package unnamed;

public final class DistanceTable extends PropertyLookup {
    public final int variant;

    public DistanceTable(BitReader bitReader, int variant) {
        super(bitReader);
        this.variant = variant;
    }

    @Override
    public final int lookup(int i) {
        switch (variant) {
            case 0:
                // Low five bits: an entry 0b1010100101 gives 0b00101 = 5; variant 2 gives bits 7-5
                // (5), and the default gives bits 9-8 (2).
                return CharProperties.INSTANCE.table.get(i) & 0b11111;
            case 1:
                int[] indexes = CharProperties.INSTANCE.indexes;
                int start = indexes[4];
                int end = indexes[5];
                // indexes[4] and indexes[5] bound a half-open range; outside it the result is 0,
                // inside the byte at i - start is read unsigned.
                if (start > i || i >= end) {
                    return 0;
                }
                return CharProperties.INSTANCE.values[i - start] & 255;
            case 2:
                return (CharProperties.INSTANCE.table.get(i) & 0b11100000) >> 5;
            default:
                return (CharProperties.INSTANCE.table.get(i) & 0b1100000000) >> 8;
        }
    }
}
