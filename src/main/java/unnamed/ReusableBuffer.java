/*
 * General-purpose holder in which the meaning of storage, count and position depends on kind,
 * which the constructor fixes. The layouts are: a byte grid (the three-int constructor with any
 * kind but 3); a BitReader view (kind 4); an int table read from a ParentContext (kind 2); a
 * synchronized map kept behind a weak or soft reference (the one-int constructor's default branch
 * and kind 3); a circular boolean ring (kind 5); and a ResultHolder (kind 7). Each method casts
 * storage to the type its layout uses, so calling it on another layout throws ClassCastException.
 * toString renders only the kind 0 grid.
 */
package unnamed;

import java.util.Collections;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Map;

public class ReusableBuffer {
    /**
     * Selects the layout; it is fixed at construction.
     */
    public final int kind;
    /**
     * Depending on the layout: byte[][], BitReader, ParentContext, a Reference to a Map,
     * boolean[], ResultHolder, or null.
     */
    public Object storage;
    /**
     * Grid width, bit-read width, table length, set-slot count in the ring, or weak-reference flag
     * (1) for the map.
     */
    public int count;
    /**
     * Grid height, bit mask, table base offset, ring cursor, initial map capacity, or -1 as an
     * invalid marker.
     */
    public int position;


    public ReusableBuffer(ResultHolder resultHolder) {
        this.kind = 7;
        this.count = 0;
        this.position = 0;
        this.storage = resultHolder;
        // Position starts at the holder's length.
        this.position = resultHolder.getLength();
    }

    /**
     * Single-bit form: reads 1 bit, with n as the mask; n2 is ignored.
     */
    public ReusableBuffer(BitReader bitReader, int n, int n2) {
        this.kind = 4;
        this.storage = bitReader;
        this.count = 1;
        this.position = n;
    }

    public boolean getBit(int n) {
        // Reads count bits at index n and reports whether any bit of the mask in position is set.
        return (((BitReader)this.storage).readBits(n, this.count) & this.position) != 0;
    }

    /**
     * The table has length 0 until count is set.
     */
    public ReusableBuffer(ParentContext parentContext) {
        this.kind = 2;
        this.storage = parentContext;
    }

    public ReusableBuffer(BitReader bitReader, int n) {
        this.kind = 4;
        this.storage = bitReader;
        this.count = n;
        this.position = 0;
    }

    public final int getByteAt(int n) {
        // Out-of-range indexes, including every index while count is 0, return -1 instead of
        // reading.
        if (n < 0 || this.count <= n) {
            return -1;
        }
        ParentContext parentContext = (ParentContext)this.storage;
        // Entries are 4 bytes wide: with base 8, index 2 reads the int at offset 16.
        int offset = this.position + n * 4;
        byte[] bytes = ParentContext.BYTES;
        return parentContext.readInt(offset);
    }

    public int lookupIndex(int n) {
        // Returns -1 for every input.
        return -1;
    }

    public final byte getByte(int n, int n2) {
        // Indexed as row n2, column n; there are position rows of count columns.
        return ((byte[][])this.storage)[n2][n];
    }

    public final boolean isValid() {
        // Only the kind 6 constructor sets a negative position.
        return this.position >= 0;
    }

    /**
     * Only the low 8 bits are kept, so 300 is stored as 44.
     */
    public final void setByte(int n, int n2, int n3) {
        ((byte[][])this.storage)[n2][n] = (byte)n3;
    }

    public final void putInMap(Object object, Object object2) {
        Map map = null;
        if (this.storage != null) {
            map = (Map)((Reference)this.storage).get();
        }
        // The map is created on first use, or again after the collector has cleared the reference;
        // entries from before such a clear are gone.
        if (map == null) {
            HashMap hashMap;
            map = Collections.synchronizedMap(hashMap = new HashMap(this.position));
            // A count of 1 gives a weak reference; any other count gives a soft one, which usually
            // survives longer under memory pressure.
            Reference reference = this.count == 1 ? new WeakReference(map) : new SoftReference(map);
            this.storage = reference;
        }
        map.put(object, object2);
    }

    /**
     * Moves the cursor n slots around the ring, wrapping once; for example with length 16,
     * position 10 and n 9, the cursor lands on 3. The wrap subtracts the length only once, so n
     * must not exceed the length.
     */
    public final void advance(int n) {
        int n2 = this.position + n;
        if (n2 >= ((boolean[])this.storage).length) {
            n2 -= ((boolean[])this.storage).length;
        }
        // A set slot at the destination is consumed: it is cleared and count is decremented.
        if (((boolean[])this.storage)[n2] != false) {
            ((boolean[])this.storage)[n2] = false;
            --this.count;
        }
        this.position = n2;
    }

    /**
     * Consumes the next set slot after the cursor, moves the cursor there and returns the distance
     * travelled, wrapping around if needed.
     */
    public final int nextSetBit() {
        int n = this.position;
        while (++n < ((boolean[])this.storage).length) {
            if (((boolean[])this.storage)[n] == false) continue;
            ((boolean[])this.storage)[n] = false;
            --this.count;
            int n2 = n - this.position;
            this.position = n;
            return n2;
        }
        // Nothing set after the current position: wrap around to the start
        int n3 = ((boolean[])this.storage).length - this.position;
        int n4 = 0;
        while (((boolean[])this.storage)[n4] == false) {
            ++n4;
        }
        ((boolean[])this.storage)[n4] = false;
        --this.count;
        this.position = n4;
        return n3 + n4;
    }

    public final Object getFromMap(Object object) {
        Map map;
        if (this.storage != null && (map = (Map)((Reference)this.storage).get()) != null) {
            return map.get(object);
        }
        // Also null when the map was never created or has been collected.
        return null;
    }

    /**
     * The ring grows only when n exceeds its length and never shrinks; reset(10) on a ring of 16
     * keeps 16 slots, all cleared.
     */
    public final void reset(int n) {
        if (n > ((boolean[])this.storage).length) {
            this.storage = new boolean[n];
        }
        int n2 = ((boolean[])this.storage).length;
        while (n2-- > 0) {
            ((boolean[])this.storage)[n2] = false;
        }
        this.count = 0;
        this.position = 0;
    }

    /**
     * Kind 5 starts a 16-slot ring. Kind 6 starts in the invalid state. Any other kind starts a
     * map layout, which is created lazily with capacity 16 and a soft reference.
     */
    public ReusableBuffer(int n) {
        this.kind = n;
        switch (this.kind) {
            case 5: {
                this.storage = new boolean[16];
                break;
            }
            case 6: {
                this.count = 0;
                this.position = -1;
                this.storage = null;
                break;
            }
            default: {
                this.storage = null;
                this.count = 0;
                this.position = 16;
            }
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0: {
                // Capacity is two chars per cell plus two. Each row becomes one line in which 0
                // and 1 print as " 0" and " 1" and any other value as two spaces; for example the
                // row {1,0,2} prints " 1 0  ".
                StringBuilder stringBuilder = new StringBuilder(2 * this.count * this.position + 2);
                for (int i = 0; i < this.position; ++i) {
                    byte[] byArray = ((byte[][])this.storage)[i];
                    for (int j = 0; j < this.count; ++j) {
                        switch (byArray[j]) {
                            case 0: {
                                stringBuilder.append(" 0");
                                break;
                            }
                            case 1: {
                                stringBuilder.append(" 1");
                                break;
                            }
                            default: {
                                stringBuilder.append("  ");
                            }
                        }
                    }
                    stringBuilder.append('\n');
                }
                return stringBuilder.toString();
            }
        }
        return super.toString();
    }

    /**
     * Kind 3 sets up the lazily created map: it is weak only when n is 1, and its capacity is n2
     * when n2 is positive, otherwise 16. Every other kind allocates a byte grid of n2 rows by n
     * columns.
     */
    public ReusableBuffer(int n, int n2, int n3) {
        this.kind = n3;
        switch (this.kind) {
            default: {
                this.storage = (byte[][])Array.newInstance(Byte.TYPE, n2, n);
                this.count = n;
                this.position = n2;
                break;
            }
            case 3: {
                this.storage = null;
                this.count = 0;
                this.position = 16;
                if (n == 1) {
                    this.count = n;
                }
                if (n2 > 0) {
                    this.position = n2;
                }
            }
        }
    }

    public final void setBit(int n, int n2, boolean bl) {
        ((byte[][])this.storage)[n2][n] = (byte)(bl ? 1 : 0);
    }
}
