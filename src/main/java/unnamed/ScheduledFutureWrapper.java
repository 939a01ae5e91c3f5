/*
 * Pairs a future that reports the task's outcome with the scheduler's handle; result calls go to
 * pending through delegate, while delay and ordering come from scheduled.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledFutureWrapper extends ForwardingFutureBase implements ScheduledFuture {
    public final CompletionFuture pending;
    public final ScheduledFuture scheduled;

    public ScheduledFutureWrapper(TaskFuture pending, ScheduledFuture scheduled) {
        this.pending = pending;
        this.scheduled = scheduled;
    }

    @Override
    public final Object delegate() {
        return this.pending;
    }

    @Override // java.util.concurrent.Future
    public final boolean cancel(boolean z) {
        // The scheduled task is cancelled only if cancelling pending succeeded, so an already
        // finished future leaves it alone.
        boolean cancel = cancelDelegate(z);
        if (cancel) {
            this.scheduled.cancel(z);
        }
        return cancel;
    }

    @Override // java.util.concurrent.Delayed
    public long getDelay(TimeUnit timeUnit) {
        return this.scheduled.getDelay(timeUnit);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // A non-Delayed argument throws ClassCastException.
        Delayed delayed = (Delayed) obj;
        return this.scheduled.compareTo(delayed);
    }
}
