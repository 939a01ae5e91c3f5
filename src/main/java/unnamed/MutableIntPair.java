/*
 * Pair of ints where only first can change; DEFAULT is one shared (1, 1) instance.
 */
package unnamed;

public final class MutableIntPair {
    public static final MutableIntPair DEFAULT = new MutableIntPair(1, 1);
    public int first;
    public final int second;

    public MutableIntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
