/*
 * Mutable holder of five int fields that all start at zero and are read and written directly.
 */
package unnamed;

public final class IntTuple {
    public int first;
    public int second;
    public int third;
    public int fourth;
    public int fifth;

    public IntTuple() {
        this.first = 0;
        this.second = 0;
        this.third = 0;
        this.fourth = 0;
        this.fifth = 0;
    }
}
