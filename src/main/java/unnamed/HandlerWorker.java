/*
 * Schedules tasks on an Android Handler, optionally as asynchronous messages, and can cancel all
 * of them at once. Each message carries this worker as its obj, which is what dispose() uses to
 * remove every pending message of this worker.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerWorker extends TimeoutFactory {
    
    public final Handler handler;
    public final boolean async;
    public volatile boolean disposed;

    public HandlerWorker(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }
    
    @Override
    public final Disposable withTimeout(WorkerTask run, long delay, TimeUnit unit) {
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }
        
        // A disposed worker schedules nothing and hands back the empty disposable.
        if (disposed) {
            return EmptyDisposable.INSTANCE;
        } else {
            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
            Message message = Message.obtain(handler, scheduled);
            // Tagged with this worker so dispose() can drop all pending messages.
            message.obj = this;
            if (async) {
                PlatformCompat2.setAsynchronous(message);
            }
            
            handler.sendMessageDelayed(message, unit.toMillis(delay));
            // The flag is checked again because dispose() may run on another thread between the
            // first check and sendMessageDelayed. The callback that was just posted is then
            // removed so it cannot run.
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return EmptyDisposable.INSTANCE;
            } else {
                return scheduled;
            }
        }
    }
    
    @Override
    public final void dispose() {
        this.disposed = true;
        handler.removeCallbacksAndMessages(this);
    }

}
