/*
 * Future that runs a Callable through a RunnerSlot and keeps its result and cancellation state in
 * AbstractFutureBase. run() hands the work to the slot and then drops the slot. When the future
 * completes, onDone interrupts the running thread, but only if cancellation asked for an
 * interrupt. It swaps the slot through an InterruptTask and DONE so the interrupt and any later
 * unpark happen in a fixed order. Most other overrides delegate straight to the base class.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.LockSupport;

public final class ExecutableFuture extends AbstractFutureBase implements RunnableFuture, Interruptible {
    /**
     * Non-null from construction until run() or onDone() clears it. describeState reads it to show
     * the pending task.
     */
    public volatile RunnerSlot runner;

    @Override
    public final Object get() throws InterruptedException {
        return super.get();
    }

    // Interrupts the running thread when the future was cancelled with interruption.
    @Override
    public final void onDone() {
        boolean mayInterrupt;
        Object obj = this.value;
        // Only a CancelledMarker with interruptRequested set leads to an interrupt. Any other
        // value skips straight to clearing runner.
        mayInterrupt = ((obj instanceof CancelledMarker) && ((CancelledMarker) obj).interruptRequested) ? true : false;
        if (mayInterrupt) {
            RunnerSlot runnerSlot = this.runner;
            if (runnerSlot != null) {
                StateWaiter done = RunnerSlot.DONE;
                StateWaiter wait = RunnerSlot.PARKED;
                Runnable runnable = (Runnable) runnerSlot.get();
                // The slot may hold something other than a Thread, such as a marker. In that case
                // there is nothing to interrupt.
                if (runnable instanceof Thread) {
                    InterruptTask interruptTask = new InterruptTask(runnerSlot);
                    InterruptTask.setOwner(interruptTask, Thread.currentThread());
                    // The interrupt is sent only if the slot still holds the same thread. If
                    // another value replaced it in the meantime, compareAndSet fails and no
                    // interrupt is sent.
                    if (runnerSlot.compareAndSet(runnable, interruptTask)) {
                        try {
                            ((Thread) runnable).interrupt();
                        } finally {
                            // Because this runs in finally, the slot ends as DONE even if
                            // interrupt() throws. If the slot had been switched to PARKED
                            // meanwhile, the parked thread is woken with unpark.
                            Runnable andSet = (Runnable) runnerSlot.getAndSet(done);
                            if (andSet == wait) {
                                LockSupport.unpark((Thread) runnable);
                            }
                        }
                    }
                }
            }
        }
        // Clearing the slot releases the callable, and describeState falls back to the base
        // description.
        this.runner = null;
    }

    @Override
    public final boolean isCancelled() {
        // Cancellation is read only from the stored value being a CancelledMarker.
        return this.value instanceof CancelledMarker;
    }

    @Override
    public final String describeState() {
        RunnerSlot runnerSlot = this.runner;
        if (runnerSlot != null) {
            return "task=[" + runnerSlot + "]";
        }
        return super.describeState();
    }

    public ExecutableFuture(Callable callable) {
        this.runner = new RunnerSlot(this, callable);
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return super.get(j, timeUnit);
    }

    @Override
    public final void run() {
        RunnerSlot runnerSlot = this.runner;
        // A second run, or a run after completion, finds runner null and only repeats the null
        // assignment.
        if (runnerSlot != null) {
            runnerSlot.runTask();
        }
        this.runner = null;
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        super.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean z) {
        return super.cancel(z);
    }

    @Override
    public final boolean isDone() {
        return super.isDone();
    }
}
