/*
 * Abstract CancelHandle whose subclasses wrap a TimedTask with a time limit, given as an amount
 * and a unit, and return a handle.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class TimeoutFactory implements CancelHandle {
    public abstract CancelHandle withTimeout(TimedTask task, long time, TimeUnit timeUnit);
}
