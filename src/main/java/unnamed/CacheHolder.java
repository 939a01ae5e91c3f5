/*
 * Holds one static ConcurrentHashMap shared by all callers; it is raw-typed, so entries carry no
 * type checks.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheHolder {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();
}
