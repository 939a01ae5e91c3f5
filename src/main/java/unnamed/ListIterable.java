/*
 * Iterable wrapper around a list whose iterator comes straight from the list, so later changes to
 * the list show through.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ListIterable implements Iterable {
   public final List list;

   public ListIterable(ArrayList list) {
      this.list = list;
   }

   @Override
   public final Iterator iterator() {
      return this.list.iterator();
   }
}
