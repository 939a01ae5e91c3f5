/*
 * Runs preference writes on a dedicated background thread and merges bursts of write requests into
 * one. Before the looper is ready, handler is null and scheduleWrite returns at once, so
 * onLooperPrepared creates the handler and then schedules one write itself.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

public final class PrefsWriteThread extends HandlerThread {

    public PrefsWriteThread() {
        super("OSH_WritePrefs");
    }

    public static final int defaultFlags = 0;

    public Handler handler;
    public long firstScheduledTime = 0;

    public boolean pending;

    @Override
    public final void onLooperPrepared() {
        super.onLooperPrepared();
        handler = new Handler(getLooper());
        scheduleWrite();
    }

    public final synchronized void scheduleWrite() {
        if (handler == null)
            return;

        // Removing all queued callbacks leaves a single WriteTask. Because the delay counts from
        // firstScheduledTime, a call at 1000 ms waits 200 ms and a call at 1150 ms waits 50 ms. A
        // call at 1300 ms gets -100 and runs at once, so repeated calls cannot keep pushing the
        // write back.
        handler.removeCallbacksAndMessages(null);
        if (firstScheduledTime == 0) {
            firstScheduledTime = System.currentTimeMillis();
        }
        // 以首次调度时间为基准，延迟 200ms 写入
        long delay = firstScheduledTime - System.currentTimeMillis() + 200;

        handler.postDelayed(new WriteTask(this, 4), delay);
    }

}
