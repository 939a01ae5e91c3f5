/*
 * Byte buffer whose append copies new bytes after the first size bytes, reallocating when capacity
 * runs short; readPos is stored but never changed here.
 */
package unnamed;

public final class GrowableBuffer {

	public byte[] data;
	public int readPos;
	public int size;
	public GrowableBuffer(int size) {
		data = new byte[size];
	}
	public GrowableBuffer(byte[] data, int readPos, int size) {
		this.data = data;
		this.readPos = readPos;
		this.size = size;
	}
	public static void append(GrowableBuffer gb, byte[] buf, int offset, int length) {
		int newSize = gb.size + length;
		if (gb.data.length < newSize) {
			// Example: capacity 4, size 3, appending 5 gives newSize 8 and a 16-byte array.
			byte[] newArray = new byte[Math.max(gb.data.length * 2, newSize * 2)];
			System.arraycopy(gb.data, 0, newArray, 0, gb.size);
			gb.data = newArray;
		}
		System.arraycopy(buf, offset, gb.data, gb.size, length);
		gb.size += length;
	}
}
