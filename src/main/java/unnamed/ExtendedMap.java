/*
 * A raw Map that is also an IteratorMarker and can copy itself.
 */
package unnamed;

import java.util.Map;

public interface ExtendedMap extends Map, IteratorMarker {
    Object copy();
}
