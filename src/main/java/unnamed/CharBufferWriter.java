/*
 * Builds a string in a growable char array that is taken from, and later returned to, a shared
 * pool, so successive builders reuse arrays instead of allocating. The constructor takes the most
 * recently pooled array or allocates 128 chars, append grows the array as needed, toString copies
 * only the filled prefix, and recycle hands the array back while the pool total stays under its
 * limit.
 */
package unnamed;

import java.util.Arrays;

public final class CharBufferWriter {
    public int length;
    public char[] buffer;

    public CharBufferWriter() {
        ArrayPool pool = CharArrayPools.pool;
        char[] recycled;
        // Reuse a pooled array when one is available.
        synchronized (pool) {
            BufferDeque arrays = (BufferDeque) pool.arrays;
            boolean empty = arrays.isEmpty();
            recycled = null;
            char[] last = (char[]) (empty ? null : arrays.removeLast());
            if (last != null) {
                // Pool size counts chars held, so it drops by the length of the array taken out.
                pool.size -= last.length;
                recycled = last;
            }
        }
        this.buffer = recycled == null ? new char[128] : recycled;
    }

    public final void ensureCapacity(int start, int count) {
        int required = count + start;
        char[] current = this.buffer;
        if (current.length <= required) {
            // Grows to the larger of the needed length and twice the start: start 100 and count 50
            // need 150, so the copy becomes 200 chars and keeps existing content. An array exactly
            // as long as needed is also grown.
            int doubled = start * 2;
            if (required < doubled) {
                required = doubled;
            }

            this.buffer = Arrays.copyOf(current, required);
        }
    }

    public final void recycle() {
        ArrayPool pool = CharArrayPools.pool;
        char[] current = this.buffer;
        synchronized (pool) {
            int size = pool.size;
            // An array that would bring the pooled total to the limit or beyond is not added to
            // the pool.
            if (current.length + size < PoolLimits.maxSize) {
                pool.size = size + current.length;
                ((BufferDeque) pool.arrays).addLast(current);
            }
        }
    }

    public final void append(String text) {
        int count = text.length();
        if (count != 0) {
            this.ensureCapacity(this.length, count);
            text.getChars(0, text.length(), this.buffer, this.length);
            this.length += count;
        }
    }

    @Override
    public final String toString() {
        return new String(this.buffer, 0, this.length);
    }
}
