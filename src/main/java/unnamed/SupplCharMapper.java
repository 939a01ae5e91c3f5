/*
 * Maps code points to int values through a staged index and data table inherited from CharMapper.
 * getCodePointValue picks a lookup by range: most BMP points take one index stage, lead surrogates
 * take a separate index range, supplementary points below highStart take two stages, and all
 * higher valid points share one value. findLimit walks the same table from a start point to find
 * how far a run of a given value extends.
 */
package unnamed;

public final class SupplCharMapper extends CharMapper {

    @Override
    public final int getCodePointValue(int c) {
        char i;
        int i2;
        if (0 <= c) {
            // Example: c 65 reads index[65 >> 5] = index[2], shifts it left by 2, then adds 65 &
            // 31 = 1 to get the data slot.
            if (c < 55296 || (56320 <= c && c <= 65535)) {
                return this.data[(this.index[c >> 5] << 2) + (c & 31)];
            }
            if (c <= 65535) {
                // Lead surrogate units from 55296 to 56319 are looked up in the index from 2048
                // on, apart from the main BMP entries.
                return this.data[(this.index[2048 + ((c - 55296) >> 5)] << 2) + (c & 31)];
            }
            // Below highStart, index[2080 + (c >> 11)] picks a block, and bits 5 to 10 of c then
            // pick the data block within it.
            if (c < this.highStart) {
                i = this.index[2080 + (c >> 11)];
                i2 = (c >> 5) & 63;
            } else if (c <= 1114111) {
                // Points from highStart through 1114111 all share data[highValueIndex]; negative
                // or larger inputs get defaultValue.
                return this.data[this.highValueIndex];
            } else {
                return this.defaultValue;
            }
        } else {
            return this.defaultValue;
        }
        return this.data[(this.index[i + i2] << 2) + (c & 31)];
    }

    @Override
    public final int getBmpValue(char c) {
        // This skips the range checks, so a lead surrogate char reads the main BMP entry, not the
        // separate range from 2048.
        return this.data[(this.index[c >> 5] << 2) + (c & 31)];
    }

    /**
     * Returns the last code point from start on that still maps to the given value.
     */
    @Override
    public final int findLimit(int start, int c) {
        int nextIndex = start;
        int limit;
        outer:
        while (true) {
            // limit is reset on each pass; a position at or past 1114112 keeps it there, which
            // gives 1114111 after the final decrement.
            limit = 1114112;
            if (nextIndex >= 1114112) {
                break;
            }
            char indexBlock;
            int block;
            // Lead surrogates and supplementary points use the staged lookup, as getCodePointValue
            // does; other BMP points use one stage, with indexBlock set to 0.
            if (nextIndex >= 55296 && (nextIndex <= 56319 || nextIndex > 65535)) {
                char dataBlock;
                if (nextIndex < 65535) {
                    indexBlock = '\u0800';
                    dataBlock = this.index[((nextIndex - 55296) >> 5) + 2048];
                } else {
                    if (nextIndex >= this.highStart) {
                        // Above highStart every value is the shared high value, so a matching run
                        // extends to the end of the code space.
                        if (c == this.data[this.highValueIndex]) {
                            nextIndex = 1114112;
                        }
                        break;
                    }
                    indexBlock = this.index[(nextIndex >> 11) + 2080];
                    dataBlock = this.index[((nextIndex >> 5) & 63) + indexBlock];
                }
                block = dataBlock << 2;
            } else {
                block = this.index[nextIndex >> 5] << 2;
                indexBlock = '\0';
            }
            if (indexBlock == this.nullBlock) {
                // A whole null index block can be skipped at once
                if (c == this.nullValue) {
                    // 2048 code points is the span of one index block, which matches the shift by
                    // 11.
                    nextIndex += 2048;
                    continue;
                }
            } else {
                if (block != this.nullBlockOffset) {
                    // Scans from nextIndex's slot to the end of its 32-entry data block; the first
                    // differing value ends the run. Example: starting at slot 5 with the first
                    // mismatch at slot 9 moves nextIndex forward by 4.
                    int first = (nextIndex & 31) + block;
                    int end = block + 32;
                    for (int k = first; k < end; k++) {
                        if (this.data[k] != c) {
                            nextIndex += k - first;
                            break outer;
                        }
                    }
                    nextIndex += end - first;
                    continue;
                }
                if (c == this.nullValue) {
                    // 32 code points is one data block, the span covered by the low 5 bits.
                    nextIndex += 32;
                    continue;
                }
            }
            // Reached when a null block holds a value other than c, so the run ends at nextIndex.
            break;
        }
        if (nextIndex <= 1114112) {
            limit = nextIndex;
        }
        // nextIndex is the first point whose value differs, so the last matching point is one
        // less.
        limit--;
        return limit;
    }
}
