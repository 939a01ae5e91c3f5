/*
 * Runnable used by SequentialExecutor in two modes: mode 0 simply runs one wrapped task, while any
 * other mode drains the owner's queue on the current thread. Draining takes the queue lock to
 * switch the owner to RUNNING, polls one task at a time and runs it outside the lock, and sets
 * IDLE once the queue is empty. If the owner is already RUNNING when a drain starts, the worker
 * returns at once, so only one drainer works the queue.
 */
package unnamed;

import java.util.logging.Level;

public final class SequentialExecutorWorker implements Runnable {
    public Runnable task;
    public SequentialExecutorWorker(SequentialExecutor sequentialExecutor, Runnable runnable) {
        this.mode = 0;
        this.owner = sequentialExecutor;
        this.task = runnable;
    }
    // 0 runs the wrapped task, any other value drains the owner's queue
    public int mode = 1;
    public SequentialExecutorWorker(SequentialExecutor sequentialExecutor) {
        this.owner = sequentialExecutor;
    }
    public final SequentialExecutor owner;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                task.run();
                return;
            default:
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    synchronized (owner.queue) {
                        owner.state = QueueState.IDLE;
                    }
                    throw e;
                }
        }

    }

    public final void drainQueue() {
        int started = 0;
        boolean interrupted = false;
        try {
            while (true) {
                synchronized (this.owner.queue) {
                    // The RUNNING check and the version bump happen only on the first pass; later
                    // passes only poll.
                    if (started == 0) {
                        if (this.owner.state == QueueState.RUNNING) {
                            return;
                        }
                        // queueVersion grows by one for each drain that actually starts.
                        this.owner.queueVersion += 1L;
                        this.owner.state = QueueState.RUNNING;
                        started = 1;
                    }
                    if ((this.task = (Runnable) this.owner.queue.poll()) == null) {
                        this.owner.state = QueueState.IDLE;
                        return;
                    }
                }
                // Interrupt status is cleared before each task so one task's interrupt does not
                // reach the next, and it is restored on the thread when draining ends.
                interrupted |= Thread.interrupted();
                try {
                    this.task.run();
                }
                catch (RuntimeException runtimeException) {
                    SequentialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + this.task, runtimeException);
                }
                finally {
                    // Clearing task makes toString report the owner's state rather than a finished
                    // task.
                    this.task = null;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final String toString() {
        switch (mode) {
            case 0:
                return task.toString();
            default:
                Runnable runnable = this.task;
                if (runnable != null) {
                    return "SequentialExecutorWorker{running=" + runnable + "}";
                }
                return "SequentialExecutorWorker{state=" + (this.owner).state + "}";
        }
    }

    /**
     * The int argument is ignored; this builds a queue-draining worker exactly like the
     * one-argument constructor.
     */
    public SequentialExecutorWorker(SequentialExecutor sequentialExecutor, int ignored) {
        this(sequentialExecutor);
    }
}
