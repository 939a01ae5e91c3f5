/*
 * Entries that hold an argument, a callback and a next link, reused through one static pool shared
 * by all threads.
 */
package unnamed;

import java.util.ArrayList;

public final class RecyclableEntry {
    public Object arg;
    public ObjectCallback callback;
    public RecyclableEntry next;

    public static final ArrayList POOL = new ArrayList();

    /**
     * Takes the last pooled entry under the pool lock and resets all three fields, so nothing from
     * an earlier use carries over. An empty pool falls back to a new entry.
     */
    public static RecyclableEntry obtain(Object obj, ObjectCallback callback) {
        synchronized (POOL) {
            int size = POOL.size();
            if (size > 0) {
                RecyclableEntry entry = (RecyclableEntry) POOL.remove(size - 1);
                entry.arg = obj;
                entry.callback = callback;
                entry.next = null;
                return entry;
            }
        }
        return new RecyclableEntry(obj, callback);
    }

    public RecyclableEntry(Object obj, ObjectCallback callback) {
        this.arg = obj;
        this.callback = callback;
    }
}
