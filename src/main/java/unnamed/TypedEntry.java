/*
 * Reads one entry from a ParentContext in one of three layouts picked by type and records its
 * length and the offset just past it in nextOffset. Type 1 takes chars from the context's text,
 * type 2 an int list from the context, and any other type chars from the byte array. resolveValue
 * uses lookup for every type except 1, which reads a char from the text instead.
 */
package unnamed;

public final class TypedEntry extends StringTable {
    public final int type;

    public TypedEntry(ParentContext buffer, int index, int type) {
        super(buffer);
        this.type = type;
        if (type == 1) {
            // Entries are read from the reader's text, preceded by their count.
            String text = buffer.text;
            int start = index + 1;
            char len = text.charAt(index);
            char[] chars;
            if (len > '\0') {
                chars = buffer.text.substring(start, len + start).toCharArray();
            } else {
                chars = ParentContext.EMPTY_CHARS;
            }
            this.chars = chars;
            this.nextOffset = start + (this.length = chars.length);
        } else if (type == 2) {
            // index counts 4-byte units: index 10 with buffer.base 8 gives 40 - 8 = 32.
            int base = (index << 2) - buffer.base;
            int len2 = buffer.readVarInt(base);
            int[] values;
            if (len2 > 0) {
                values = buffer.readInts(base + 4, len2);
            } else {
                values = ParentContext.EMPTY_INTS;
            }
            this.offsets = values;
            // Reserves one 4-byte word for the count plus one per value: 3 values at base 32 give
            // nextOffset (3 + 1) * 4 + 32 = 48.
            this.nextOffset = ((this.length = values.length) + 1) * 4 + base;
        } else {
            int base = (index << 2) - buffer.base;
            byte[] bytes = buffer.bytes;
            // Big-endian 16-bit length. The high byte is sign-extended by the shift, but the char
            // cast keeps only the low 16 bits, so the result stays in 0..65535.
            int high = bytes[base] << 8;
            char len3 = (char) (bytes[base + 1] & 0xff | high);
            char[] chars;
            if (len3 > '\0') {
                chars = buffer.readChars(base + 2, len3);
            } else {
                chars = ParentContext.EMPTY_CHARS;
            }
            this.chars = chars;
            // The 2-byte count plus the 2-byte chars are rounded up to a multiple of 4 bytes.
            // Length 3 gives (5 & ~1) * 2 = 8 bytes, and length 1 gives 4 bytes.
            this.nextOffset = ((this.length = chars.length) + 2 & ~1) * 2 + base;
        }
    }

    @Override
    public final int resolveValue(int delta) {
        int i = this.type;
        if (i == 0) {
           return lookup(delta);
        } else if (i == 1) {
           // Out-of-range or negative delta gives -1. Otherwise the char at nextOffset + delta is
           // returned with 0x60000000 set, so 'a' (0x61) gives 0x60000061.
           return delta >= 0 && this.length > delta ? ((ParentContext) this.parent).text.charAt(this.nextOffset + delta) | 0x60000000 : -1;
        } else {
           return lookup(delta);
        }
    }
}
