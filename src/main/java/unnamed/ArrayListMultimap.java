/*
 * Appends every value of an Iterable under one key in the superclass map, which maps keys to
 * ArrayList collections. A null key throws NullPointerException naming all the values. Each value
 * passes BufferWriter.checkEntryNotNull before it is added. A new list is created only when there
 * is at least one value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class ArrayListMultimap extends Context2 {

	public final void putAll(Iterable iterable, Object key) {
		if (key == null) {
			// For values a and b the message reads "null key in entry: null=[a, b]".
			StringBuilder sb = new StringBuilder("null key in entry: null=");
			Iterator it = iterable.iterator();
			StringBuilder sb2 = new StringBuilder("[");
			boolean first = true;

            while (it.hasNext()) {
                if (!first) {
                    sb2.append(", ");
                }

                sb2.append(it.next());
                first = false;
            }

			sb2.append(']');
			sb.append(sb2.toString());
			throw new NullPointerException(sb.toString());
		}
		Map map = (Map) this.map;
		Collection collection = (Collection) map.get(key);
		// With an existing list, values are appended in iteration order; a failing check leaves
		// the earlier ones in place.
		if (collection != null) {
			Iterator it2 = iterable.iterator();

            while (it2.hasNext()) {
                Object next = it2.next();
                BufferWriter.checkEntryNotNull(key, next);
                collection.add(next);
            }
			return;
		}

		Iterator it3 = iterable.iterator();
		// An empty iterable with an absent key stores nothing, so no empty list ever enters the
		// map.
		if (it3.hasNext()) {
			collection = new ArrayList();

            while (it3.hasNext()) {
                Object next2 = it3.next();
                BufferWriter.checkEntryNotNull(key, next2);
                collection.add(next2);
            }

            // The new list is stored only after every value passed its check.
            map.put(key, collection);

        }
    }

	public ArrayListMultimap() {
		super(0);
	}
}
