package unnamed;

import java.util.AbstractMap;

/**
 * A map entry whose value changes are also written to the backing map.
 */
public final class WriteThroughEntry extends AbstractMap.SimpleEntry<Object, Object> {
    static final long serialVersionUID = 1L;

    public final OrderedMap backingMap;

    public WriteThroughEntry(OrderedMap backingMap, MapNode entry) {
        super(entry.key, entry.value());
        this.backingMap = backingMap;
    }

    @Override
    public final Object setValue(Object newValue) {
        // The backing map is updated first, so if put throws, the entry keeps its old value.
        backingMap.put(getKey(), newValue);
        return super.setValue(newValue);
    }

    public Object writeReplace() {
        // Serialized as a plain copy, so the backing map is not written along.
        return new AbstractMap.SimpleEntry(this);
    }
}
