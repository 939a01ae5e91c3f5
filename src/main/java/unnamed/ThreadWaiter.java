/*
 * Completion handle tied to one Thread: when it completes, it unparks that thread unless
 * completion is already running on it.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class ThreadWaiter extends CoroutineBase {
    public final Thread thread;

    public final EventLoop result;

    public ThreadWaiter(CoroutineContext parent, Thread continuation, EventLoop message) {
        super(parent, true,true);
        this.thread = continuation;
        this.result = message;
    }

    @Override
    public final void onCompletion(Object p1) {
        // The completing thread is busy running this code and cannot be parked, so it needs no
        // unpark.
        if (Thread.currentThread() != this.thread) {
            LockSupport.unpark(this.thread);
        }
    }


}
