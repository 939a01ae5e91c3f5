/*
 * Returns the shared immutable empty map and ignores its argument entirely.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public abstract class EmptyMapUtil {
    public static Map emptyMap(com.applovin.impl.i5 source) {
        return Collections.emptyMap();
    }
}
