/*
 * Read-only key/value pair whose equality and hash use both fields, with null allowed in either.
 */
package unnamed;

import java.util.Map;

public final class ImmutableMapEntry implements Map.Entry, IteratorMarker {
  public final Object key;
  public final Object value;

  public ImmutableMapEntry(Object k, Object v) {
    this.key = k;
    this.value = v;
  }

  @Override
  public final String toString() {
    return "MapEntry(key=" + this.key + ", value=" + this.value + ")";
  }

  @Override
  public final int hashCode() {
    // Key hash times 31 plus value hash, with null counting as 0: key hash 2 and value hash 5 give
    // 2 * 31 + 5 = 67.
    int valueHash = 0;
    Object field = this.key;
    int keyHash = (field != null ? field.hashCode() : 0) * 31;
    field = this.value;
    if (field != null) {
      valueHash = field.hashCode();
    }

    return keyHash + valueHash;
  }

  @Override
  public final boolean equals(Object other) {
    // Only another ImmutableMapEntry can be equal, compared field by field through
    // AppDownloadManager.areEqual; other Map.Entry types never match.
    if (this != other) {
      if (other instanceof ImmutableMapEntry) {
        ImmutableMapEntry entry = (ImmutableMapEntry) other;
        if (AppDownloadManager.areEqual(this.key, entry.key) && AppDownloadManager.areEqual(this.value, entry.value)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public final Object getKey() {
    return this.key;
  }

  @Override
  public final Object getValue() {
    return this.value;
  }

  @Override
  public final Object setValue(Object newValue) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}
