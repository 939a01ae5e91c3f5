/*
 * A Future that forwards every call, listener registration included, to the delegate field of a
 * DelegatingListenableFuture. Each method casts this to that subclass, so an instance of any other
 * subclass would throw ClassCastException on first use. Both get overloads block on the delegate
 * and pass its exceptions through unchanged.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class ForwardingListenableFuture extends DelegatingWrapper implements ListenableFutureLike, Future {
    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return getDelegateResult();
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return getDelegateResult(timeout, timeUnit);
    }

    /**
     * Cancels the delegate and returns its answer; no cancel state is kept here.
     */
    public final boolean cancelDelegate(boolean mayInterruptIfRunning) {
        return ((DelegatingListenableFuture) this).delegate.cancel(mayInterruptIfRunning);
    }

    /**
     * Listeners attach to the delegate, so they run on the given executor when the delegate
     * completes.
     */
    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        ((DelegatingListenableFuture) this).delegate.addListener(runnable, executor);
    }

    public final Object getDelegateResult() throws InterruptedException, ExecutionException {
        return ((DelegatingListenableFuture) this).delegate.get();
    }

    public final Object getDelegateResult(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return ((DelegatingListenableFuture) this).delegate.get(timeout, timeUnit);
    }

    public final boolean isDelegateCancelled() {
        return ((DelegatingListenableFuture) this).delegate.isCancelled();
    }

    public final boolean isDelegateDone() {
        return ((DelegatingListenableFuture) this).delegate.isDone();
    }

    @Override
    public final boolean isCancelled() {
        return isDelegateCancelled();
    }

    @Override
    public final boolean isDone() {
        return isDelegateDone();
    }
}
