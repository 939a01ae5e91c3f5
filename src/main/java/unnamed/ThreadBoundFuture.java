/*
 * Wraps a FutureTask that belongs to a task type. The two get methods first run the task on the
 * calling thread when that thread's type matches, then wait on the FutureTask. cancel, isCancelled
 * and isDone pass straight to the task without that step.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ThreadBoundFuture implements Future
{
    public final FutureTask task;
    public final ErrorKind taskType;
    
    public ThreadBoundFuture(final FutureTask task, final ErrorKind taskType) {
        this.task = task;
        this.taskType = taskType;
    }
    
    // Runs the task inline when called from a worker thread of the same task type
    public final void runOnOwnerThread() {
        if (!this.task.isDone()) {
            // A thread that is not a NamedTaskThread counts as having a null type.
            final Thread currentThread = Thread.currentThread();
            NamedTaskThread taskThread;
            if (!(currentThread instanceof NamedTaskThread)) {
                taskThread = null;
            }
            else {
                taskThread = (NamedTaskThread)currentThread;
            }
            ErrorKind taskType;
            if (taskThread != null) {
                taskType = taskThread.taskType;
            }
            else {
                taskType = null;
            }
            // A null taskType on this future also matches every thread that is not a
            // NamedTaskThread, so such callers run the task inline. FutureTask.run does nothing
            // once the task has started or finished, so a caller and a worker cannot both execute
            // it.
            if (taskType == this.taskType) {
                this.task.run();
            }
        }
    }
    
    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        this.runOnOwnerThread();
        // If the task was not run inline, this waits until another thread finishes it.
        return this.task.get();
    }
    
    @Override
    public final Object get(final long n, final TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        this.runOnOwnerThread();
        return this.task.get(n, timeUnit);
    }
    
    @Override
    public final boolean cancel(final boolean b) {
        return this.task.cancel(b);
    }
    
    @Override
    public final boolean isCancelled() {
        return this.task.isCancelled();
    }
    
    @Override
    public final boolean isDone() {
        return this.task.isDone();
    }
}
