/*
 * A single static monitor object, LOCK, for callers to synchronize on.
 */
package unnamed;

public abstract class SharedLock {
    public static final Object LOCK = new Object();
}
