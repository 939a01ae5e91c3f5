/*
 * Holds a shallow copy of a list, taken once at construction.
 */
package unnamed;

import java.util.ArrayList;

public final class ListSnapshot {
  public final ArrayList items;

  public ListSnapshot(ArrayList list) {
    this.items = new ArrayList(list);
  }
}
