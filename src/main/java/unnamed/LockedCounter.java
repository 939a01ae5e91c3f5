/*
 * Pairs a mutable int count with its own ReentrantLock, created once per instance.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class LockedCounter {
    public final ReentrantLock lock = new ReentrantLock();
    public int count;

}
