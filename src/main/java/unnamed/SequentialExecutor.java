/*
 * Runs tasks one at a time on a delegate executor through a shared queue and a single reusable
 * worker. A task arriving while no worker is queued or running is wrapped, queued, the state set
 * to QUEUING, and the worker handed to the delegate; tasks arriving while one is queued or running
 * only join the queue. The state and queue updates shown here are made while holding the queue
 * lock.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

public final class SequentialExecutor implements Executor {
    public static final Logger logger = Logger.getLogger(SequentialExecutor.class.getName());
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    /**
     * The same worker instance is passed to the delegate on every hand-off.
     */
    public final SequentialExecutorWorker worker = new SequentialExecutorWorker(this, 0);
    public final Executor executor;

    public QueueState state = QueueState.IDLE;

    /**
     * Snapshotted at hand-off and compared afterwards; a changed value means the queue moved on
     * since this call, so the state is left alone.
     */
    public long queueVersion = 0;

    public SequentialExecutor(Executor executor) {
        this.executor = Preconditions.checkNotNull(executor);
    }

    @Override
    public final void execute(final Runnable task) {
        Preconditions.checkNotNull(task);

        final Runnable submittedTask;
        // While a worker is running or queued, the task only joins the queue.
        final long oldQueueVersion;
        synchronized (queue) {
            // Example: with state RUNNING, a new task is appended and returns without another
            // hand-off.
            if (state == QueueState.RUNNING || state == QueueState.QUEUED) {
                queue.add(task);
                return;
            }
            oldQueueVersion = queueVersion;
            // Wrapping gives this call a distinct entry, so a failed hand-off removes exactly its
            // own task with removeLastOccurrence.
            submittedTask = new SequentialExecutorWorker(this, task);
            queue.add(submittedTask);
            state = QueueState.QUEUING;
        }

        try {
            // The delegate is called outside the lock.
            executor.execute(worker);
        } catch (RuntimeException | Error t) {
            synchronized (queue) {
                // Removal is tried only in IDLE or QUEUING; once a worker is queued or running,
                // the task stays for it to process.
                boolean removed =
                    (state == QueueState.IDLE || state == QueueState.QUEUING)
                    && queue.removeLastOccurrence(submittedTask);

                // A rejection is only swallowed when another worker has already taken over the queue.
                if (!(t instanceof RejectedExecutionException) || removed) {
                    // Other runtime exceptions and errors are rethrown whether or not the task was
                    // removed.
                    throw t;
                }
            }
            return;
        }

        // Mark the worker as queued unless it has already started in the meantime.
        if (state != QueueState.QUEUING) {
            return;
        }
        synchronized (queue) {
            // Both the version and the state must be unchanged, or the QUEUED mark would overwrite
            // a newer state.
            if (queueVersion == oldQueueVersion && state == QueueState.QUEUING) {
                state = QueueState.QUEUED;
            }
        }
    }

    @Override
    public String toString() {
        return "SequentialExecutor@" + System.identityHashCode(this) + "{" + executor + "}";
    }
}
