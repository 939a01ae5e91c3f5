/*
 * Runs tasks on an Android Handler's thread: each Runnable is wrapped in a ScheduledRunnable,
 * posted as a delayed Message, and returned as the Disposable. Workers share the same Handler and
 * async flag.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;

    public final boolean isAsync;

    public HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.isAsync = async;
    }

    @Override
    public final Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
        // Message.obtain with a callback makes the Handler run scheduled directly when the message
        // is delivered.
        Message message = Message.obtain(handler, scheduled);
        if (isAsync) {
            // Asynchronous messages are not held back by synchronization barriers in the looper's
            // queue.
            PlatformCompat2.setAsynchronous(message);
        }
        // The delay is converted to milliseconds, so 2 SECONDS is posted as 2000.
        handler.sendMessageDelayed(message, unit.toMillis(delay));
        return scheduled;
    }

    @Override
    public final TimeoutFactory createWorker() {
        return new HandlerWorker(handler, isAsync);
    }
}
