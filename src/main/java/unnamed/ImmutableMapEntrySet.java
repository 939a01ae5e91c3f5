/*
 * Entry-set view over an ImmutableMap, backed by an entries array of which the first size slots
 * count. Membership is checked against the map itself, while copying and iteration go through the
 * list view from createAsList.
 */
package unnamed;

import java.util.Map;

public final class ImmutableMapEntrySet extends EntrySet {
    public final transient ImmutableMap map;
    public final transient Object[] entries;
    public final transient int offset;
    public final transient int size;

    public ImmutableMapEntrySet(ImmutableMap map, Object[] entries, int size) {
        this.map = map;
        this.entries = entries;
        // offset is always 0 for instances built by this constructor.
        this.offset = 0;
        this.size = size;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean contains(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry with a null value is never contained; otherwise its value must equal the
            // map's value for its key. Example: the entry a=1 is contained only if map.get("a")
            // equals 1.
            if (value == null || !value.equals(this.map.get(key))) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int copyIntoArray(int offset, Object[] dst) {
        return asList().copyIntoArray(offset, dst);
    }

    @Override
    public final ImmutableList createAsList() {
        return new EntryListView(this);
    }

    @Override
    public final UnmodifiableListIterator elementIterator() {
        return asList().listIterator(0);
    }
}
