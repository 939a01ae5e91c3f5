/*
 * A resolvable future that is also a ScheduledFuture. Construction schedules a ProtoHelper on the
 * given TaskScheduler and keeps the returned handle, and ordering and delay queries are answered
 * by that handle.
 */
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledResolvableFuture extends AbstractResolvableFuture implements ScheduledFuture {

    public ScheduledResolvableFuture(TaskScheduler scheduler) {
        this.delegate = scheduler.schedule(new ProtoHelper(this, 0));
    }

    /**
     * Set once in the constructor; b() passes the result of k() to its cancel call.
     */
    public final ScheduledFuture delegate;

    @Override
    public final int compareTo(Object o) {
        return this.delegate.compareTo((Delayed) o);
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return this.delegate.getDelay(timeUnit);
    }

    @Override
    public final void b() {
        this.delegate.cancel(k());
    }
}
