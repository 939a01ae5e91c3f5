/*
 * Node whose int array is read from the ParentContext when the top four bits of flags equal 14;
 * otherwise values stays null.
 */
package unnamed;

public final class IntArrayValue extends ValueNode {
    public final int[] values;

    public IntArrayValue(ParentContext ct, String key, String header, int flags,
                         ValueNode parent) {
        super(ct, key, header, flags, parent);
        int type = flags >>> 28;
        // Example: flags 0xE0000003 gives type 14 and index 3, so offset is 12 minus dataStart.
        int index = flags & 0x0fffffff;
        int[] a = null;
        if (type == 14) {
            if (index == 0) {
                // Index 0 shares the context's emptyValues array instead of reading data.
                a = ParentContext.emptyValues;
            } else {
                int offset = (index << 2) - ct.dataStart;
                // The value read at offset goes to readArray together with the position 4 bytes
                // further on.
                a = ct.readArray(offset + 4, ct.readOffset(offset));
            }
        }
        values = a;
    }

    @Override
    public final int[] getValues() {
        return values;
    }
}
