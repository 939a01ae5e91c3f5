/*
 * Walks code points from a CharacterIterator through a byte-serialized trie and records each
 * prefix that ends on a stored value. Each code point is mapped to one byte unit relative to a
 * base held in offset, and the unit advances a ByteTrie over trie. matchPrefix fills lengths, and
 * values when it is non-null, for up to maxResults matches. It stores their count in count[0] and
 * returns how many code points it read.
 */
package unnamed;

import java.text.CharacterIterator;

public final class TrieMatcher
        extends CharUtils {
    public final byte[] trie;

    public final int offset;

    public TrieMatcher(final byte[] trie, final int offset) {
        super();
        this.trie = trie;
        Assertion.verify((0x7f000000 & offset) == 0x1000000);
        this.offset = offset;
    }

    public final int matchPrefix(final CharacterIterator characterIterator, final int limit, final int[] lengths, final int[] count, final int maxResults, final int[] values) {
        final CharacterIteratorWrapper iterator = new CharacterIteratorWrapper(characterIterator);
        final ByteTrie byteTrie = new ByteTrie(this.trie, 0);
        final int first = iterator.nextCodePoint();
        if (first == -1) {
            return 0;
        }
        // A -1 from toTrieValue becomes 255 before this first advance, but later steps pass it
        // unchanged.
        final int firstValue = this.toTrieValue(first);
        byteTrie.remainingMatchLength = -1;
        TrieResult result = byteTrie.advance(0, firstValue < 0 ? firstValue + 256 : firstValue);
        int found = 0;
        int length = 1;
        while (true) {
            // Matching continues after maxResults is reached, but only the first maxResults hits
            // are stored. For example, with "ab" stored and input "abc" failing at c, the call
            // records lengths[0] = 2, sets count[0] to 1 and returns 3.
            if (result.hasValue()) {
                if (found < maxResults) {
                    if (values != null) {
                        final int position = byteTrie.position;
                        final byte[] bytes = byteTrie.bytes;
                        // The value is decoded from the lead byte at position, shifted right by
                        // one, together with the bytes after it.
                        values[found] = ByteTrie.readValue(position + 1, (bytes[position] & 0xff) >> 1, bytes);
                    }
                    lengths[found] = length;
                    found++;
                }
                if (result == TrieResult.FINAL_VALUE) {
                    break;
                }
            } else if (result == TrieResult.NO_MATCH) {
                break;
            }
            // limit caps the code points read, including the first one.
            if (length >= limit) {
                break;
            }
            final int next = iterator.nextCodePoint();
            if (next == -1) {
                break;
            }
            length++;
            result = byteTrie.next(this.toTrieValue(next));
        }
        count[0] = found;
        return length;
    }

    public final int toTrieValue(final int codePoint) {
        // zero width joiner and zero width non-joiner get the two top byte values
        if (codePoint == 8205) {
            return 255;
        }
        if (codePoint == 8204) {
            return 254;
        }
        // Only the low 21 bits of offset form the base. For example, with base 1000, code point
        // 1005 maps to 5, while 1300 gives 300, which is out of range and returns -1.
        final int value = codePoint - (this.offset & 0x1FFFFF);
        if (value < 0 || 253 < value) {
            return -1;
        }
        return value;
    }
}
