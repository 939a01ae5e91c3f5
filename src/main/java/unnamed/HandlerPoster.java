/*
 * Delivers EventBus events on the Looper given to the constructor. enqueue adds an entry to a
 * queue and sends at most one Handler message while one is outstanding. handleMessage then drains
 * the queue, calling eventBus.invokeSubscriber for each entry. The eventPending flag is shared
 * between the two methods and guarded by this object's lock, so a message is sent again only after
 * the handler has gone idle.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import org.greenrobot.eventbus.EventBusException;

public final class HandlerPoster extends Handler
{
    public final VariantHolder queue;
    public final int maxMillisInsideHandler;
    /**
     * True while a message is queued or being handled; read and set under the lock in enqueue and
     * in the drain path of handleMessage.
     */
    public boolean eventPending;
    public final EventBus eventBus;
    
    public final void enqueue(final Object o, final EventSubscription subscription) {
        // The entry is obtained outside the lock; only the queue insert and the flag check need
        // it.
        final RecyclableEntry obtain = RecyclableEntry.obtain(o, subscription);
        synchronized (this) {
            this.queue.enqueue(obtain);
            // Only the first enqueue after the handler goes idle sends a message. Later entries
            // wait in the queue for the message already pending.
            if (!this.eventPending) {
                this.eventPending = true;
                if (!this.sendMessage(this.obtainMessage())) {
                    throw new EventBusException("Could not send handler message");
                }
            }
        }
    }
    
    public HandlerPoster(final EventBus eventBus, final Looper looper) {
        super(looper);
        this.eventBus = eventBus;
        // Time budget in milliseconds for one handleMessage call before it yields the looper.
        this.maxMillisInsideHandler = 10;
        this.queue = new VariantHolder(17);
    }
    
    @Override
    public final void handleMessage(final Message message) {
        boolean eventPending = false;
        boolean idle = false;
        try {
            // Start time for the budget check in the loop condition, taken from uptime so changes
            // to the wall clock do not affect it.
            final long uptimeMillis = SystemClock.uptimeMillis();
            do {
                RecyclableEntry poll = this.queue.poll();
                if (poll == null) {
                    synchronized (this) {
                        // check again under the lock before going idle
                        poll = this.queue.poll();
                        if (poll == null) {
                            this.eventPending = false;
                            idle = true;
                            return;
                        }
                    }
                }
                // The subscriber is invoked outside the lock, so enqueue can add entries while
                // events are delivered.
                this.eventBus.invokeSubscriber(poll);
            } while (SystemClock.uptimeMillis() - uptimeMillis < this.maxMillisInsideHandler);
            // The budget ran out, so entries may remain. Posting a new message gives other
            // messages on the looper a turn, and that message resumes the drain. For example, if
            // an invocation finishes 12 ms after the start, 12 >= 10 and the loop ends here.
            if (!this.sendMessage(this.obtainMessage())) {
                throw new EventBusException("Could not send handler message");
            }
            // A fresh message is now queued, so the flag stays true for enqueue.
            eventPending = true;
        }
        finally {
            // Becomes false when the queue drains (cleared under the lock above) or an exception
            // escapes, so the next enqueue sends a new message.
            if (!idle) {
                this.eventPending = eventPending;
            }
        }
    }
}
