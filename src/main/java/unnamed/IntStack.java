/*
 * Int stack that doubles its array when full. It starts with size 4, so peek before any push reads
 * the unset slot data[3], which is 0.
 */
package unnamed;

public final class IntStack {
    public int[] data = new int[50];
    public int start = 4;
    public int size = 4;

    public final int peek() {
        return this.data[this.size - 1];
    }

    public final void push(int value) {
        int size = this.size;
        int[] data = this.data;
        if (size >= data.length) {
            int[] grown = new int[data.length * 2];
            System.arraycopy(data, 0, grown, 0, data.length);
            this.data = grown;
        }
        int[] current = this.data;
        int index = this.size;
        this.size = index + 1;
        current[index] = value;
    }
}
