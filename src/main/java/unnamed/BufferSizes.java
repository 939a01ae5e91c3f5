/*
 * Holds two sizes that both start at 16, and lastSeen, which starts at -1.
 */
package unnamed;

public final class BufferSizes {
    public long lastSeen = -1;

    public int initialSize = 16;

    public int currentSize = 16;

    public BufferSizes() {
    }
}
