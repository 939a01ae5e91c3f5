/*
 * Multimap whose get result is typed as a List for the given key.
 */
package unnamed;

import java.util.List;

public interface ListLookup extends Multimap {
    List get(Object obj);
}
