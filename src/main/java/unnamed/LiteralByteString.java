/*
 * Byte string backed by a whole byte array, so offset() is 0 and size() is the array length.
 * equals() accepts any ByteString2 of the same size. Against another LiteralByteString it compares
 * the contents directly, and other subtypes are asked for their own equals().
 */
package unnamed;

public class LiteralByteString extends ByteString2 {
    private static final long serialVersionUID = 1;
    public final byte[] bytes;

    public LiteralByteString(byte[] bytes) {
        // Throws NullPointerException at once for a null array.
        bytes.getClass();
        this.bytes = bytes;
    }

    @Override
    public final boolean equals(Object other) {
        boolean r;
        if (other == this) {
            r = true;
        } else if (!(other instanceof  ByteString2)) {
            r = false;
        } else if (size() != ((ByteString2) other).size()) {
            r = false;
        } else if (size() == 0) {
            r = true;
        } else if (other instanceof LiteralByteString) {
            LiteralByteString lbs = (LiteralByteString) other;
            int thisHash = this.hash;
            int thatHash = lbs.hash;
            // A zero hash on either side forces the byte comparison; two nonzero, different hashes
            // such as 17 and 23 return false without reading any bytes.
            if (thisHash == 0 || thatHash == 0 || thisHash == thatHash) {
                int thisSize = size();
                if (thisSize > lbs.size()) {
                    throw new IllegalArgumentException("Length too large: " + thisSize + size());
                } else if (0 + thisSize > lbs.size()) {
                    throw new IllegalArgumentException(LayoutUtils.builderOf("Ran off end of other: 0, ", thisSize, ", ")
                            .append(lbs.size()).toString());
                } else {
                    // Indices start at each side's offset(), which a subclass may override, so
                    // each comparison reads that subclass's slice.
                    int limit = offset() + thisSize;
                    int thisIndex = offset();
                    int thatIndex = 0 + lbs.offset();
                    while (thisIndex < limit) {
                        if (this.bytes[thisIndex] != lbs.bytes[thatIndex]) {
                            return false;
                        }
                        thisIndex++;
                        thatIndex++;
                    }
                    return true;
                }
            }
            r = false;
        } else {
            // Other ByteString2 kinds decide equality themselves, with this as the argument.
            r = other.equals(this);
        }
        return r;
    }

    @Override
    public byte byteAt(int paramInt) {
        return this.bytes[paramInt];
    }

    @Override
    public byte internalByteAt(int paramInt) {
        return this.bytes[paramInt];
    }

    public int offset() {
        return 0;
    }

    @Override
    public int size() {
        return this.bytes.length;
    }
}
