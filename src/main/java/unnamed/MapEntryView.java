package unnamed;

import java.util.Map;

/**
 * A view of an entry in the map, exposing a mutable Map.Entry API, and changing the map.
 */
public final class MapEntryView extends BaseMapEntry {
  public final Object key;
  public final IndexedHashMap map;
  public int index;

  public MapEntryView(IndexedHashMap map, int index) {
    this.map = map;
    this.key = map.keyAt(index);
    this.index = index;
  }

  @Override
  public Object getKey() {
    return key;
  }

  /**
   * When the map has a delegate, reads and writes go through it, and the index is not used.
   */
  @Override
  public Object getValue() {
    Map delegate = map.getDelegate();
    if (delegate != null) {
      return delegate.get(key);
    }
    updateIndex();
    return (index == -1) ? null : map.valueAt(index);
  }

  @Override
  public Object setValue(Object value) {
    Map delegate = map.getDelegate();
    if (delegate != null) {
      return delegate.put(key, value);
    }
    updateIndex();
    // If the key has since been removed, setting a value puts it back and returns null.
    if (index == -1) {
      map.put(key, value);
      return null;
    } else {
      Object oldValue = map.valueAt(index);
      // An existing slot is written directly, so the map's structure does not change.
      map.valuesArray()[index] = value;
      return oldValue;
    }
  }

  public void updateIndex() {
    // Re-resolve the index when the cached one no longer points at this key
    if (index == -1 || index >= map.size() || !ObjectHelper.equal(key, map.keyAt(index))) {
      this.index = map.indexOf(key);
    }
  }
}
