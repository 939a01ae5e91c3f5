/*
 * Shows the entries of an immutable map entry set as a read-only list, building each entry on
 * demand from a flat array that holds keys and values side by side.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class EntryListView extends ImmutableList {
  public final ImmutableMapEntrySet entrySet;
  public EntryListView(ImmutableMapEntrySet entrySet) {
    this.entrySet = entrySet;
  }

  @Override public final Object get(int index) {
    CommonHelpers.checkIndex(index, this.entrySet.size);
    // Entry i reads its key from slot offset + 2i and its value from slot 2i + (offset ^ 1); with
    // offset 0, entry 1 reads its key at 2 and its value at 3.
    int i = index * 2;
    int offset = this.entrySet.offset;
    Object key = this.entrySet.entries[offset + i];
    Objects.requireNonNull(key);
    Object value = this.entrySet.entries[i + (offset ^ 1)];
    Objects.requireNonNull(value);
    return new AbstractMap.SimpleImmutableEntry(key, value);
  }

  /**
   * Returns true because the entries are read through the backing set rather than held here.
   */
  @Override public final boolean isPartialView() {
    return true;
  }

  @Override public final int size() {
    return this.entrySet.size;
  }
}
