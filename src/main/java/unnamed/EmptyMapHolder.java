/*
 * Wraps Collections.emptyMap() in a final field. DEFAULT_INSTANCE is created at class load, and
 * cachedInstance is a volatile slot that nothing here assigns.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyMapHolder {
    public static final EmptyMapHolder DEFAULT_INSTANCE = new EmptyMapHolder();
    public static volatile EmptyMapHolder cachedInstance;
    public final Map emptyMap;

    public EmptyMapHolder() {
        Map emptyMap2;
        emptyMap2 = Collections.emptyMap();
        this.emptyMap = emptyMap2;
    }
}
