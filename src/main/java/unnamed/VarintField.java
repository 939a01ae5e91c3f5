/*
 * Field that sizes and writes its value as 7-bit groups. getVarintSize counts the groups of
 * rawValue(), giving zero for 0 or a negative value. getTaggedSize adds rawValue() itself plus
 * one.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class VarintField {
    public int tag;

    public abstract int rawValue();

    public final int getTaggedSize() {
        return getVarintSize() + rawValue() + 1;
    }

    public final int getVarintSize() {
        int value = rawValue();
        int size = 0;
        while (value > 0 || size < 0) {
            value >>= 7;
            size++;
        }
        return size;
    }

    // Writes the 7-bit groups backwards from the end of the varint, then moves past it.
    public final void writeVarint(int value, ByteBuffer byteBuffer) {
        int written = 0;
        int position = byteBuffer.position();
        while (value > 0 || written < 0) {
            written++;
            if (value > 0) {
                // The span is sized from rawValue(), not from value. Example: 300 takes 2 slots;
                // 44 goes to position + 1, then 2 goes to position, and the buffer moves 2 ahead.
                byteBuffer.put((position + getVarintSize()) - written, (byte) (value & 127));
            } else {
                byteBuffer.put((position + getVarintSize()) - written, Byte.MIN_VALUE);
            }
            value >>>= 7;
        }
        ((Buffer) byteBuffer).position(getVarintSize() + position);
    }
}
