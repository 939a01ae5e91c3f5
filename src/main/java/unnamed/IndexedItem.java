/*
 * A BaseItem that also records a position, a count and a timestamp; the first int and the string
 * go to the superclass.
 */
package unnamed;

public final class IndexedItem extends BaseItem {

    public final int position;
    public final int count;
    public final long timestamp;

    public IndexedItem(int i, long timestamp, String str, int position, int count) {
        super(i, str);
        this.position = position;
        this.count = count;
        this.timestamp = timestamp;
    }

}
