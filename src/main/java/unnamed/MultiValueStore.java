/*
 * Declares a store that maps keys to collections of values, with boolean results from put and
 * remove.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

public interface MultiValueStore {
   Map asMap();

   void clear();

   Collection entries();

   Collection get(Object key);

   boolean put(Object key, Object value);

   boolean remove(Object key, Object value);

   int size();

   Collection values();
}
