package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A map made with room for the given number of entries.
 */
public final class SizedMap {
    public final Map map;

    public SizedMap(int size) {
        this.map = new HashMap(size);
    }
}
