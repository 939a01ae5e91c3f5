/*
 * Mutable holder for header fields; each instance gets its own 256-entry int table.
 */
package unnamed;

public final class ImageHeader {
    public final int[] hashTable = new int[0x100];

    public int blockSize;
    public byte flags;
    public char[] charBuffer;
    public byte colorCount;
    public byte[] data;
    public int headerIndex;
    public String name;
}
