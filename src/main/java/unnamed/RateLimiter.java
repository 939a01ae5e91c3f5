/*
 * Paces report sending. Its parts are a single-thread executor fed by a bounded queue sized from
 * capacity, and a level from 0 to 100 that moves one step per elapsed interval. The level rises
 * while the queue is full and falls otherwise. enqueue wraps a session report in a
 * highest-priority transport event and schedules it on the message sender. The callback passed
 * along carries whether the report was sent within two seconds of construction.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class RateLimiter {

    public final MessageSender sender;
    public final AnalyticsListener2 listener;

    public final double capacity;
    public final double decayRate;
    public final long intervalMillis;
    public final ArrayBlockingQueue queue;
    public final ThreadPoolExecutor executor;

    public int currentLevel;
    public long lastUpdate;
    public final long startTime;
    public final int maxQueue;

    public RateLimiter(MessageQueue messageQueue, RateConfig rateConfig, AnalyticsListener2 analyticsListener) {
        double minPerSecond = rateConfig.capacity;
        double maxBurst = rateConfig.decayRate;
        long rawDelay = rateConfig.intervalSeconds;
        // Seconds become milliseconds; for example, 60 gives 60000.
        long safeDelay = rawDelay * 1000;
        this.capacity = minPerSecond;
        this.decayRate = maxBurst;
        this.intervalMillis = safeDelay;
        this.sender = messageQueue;
        this.listener = analyticsListener;
        this.startTime = SystemClock.elapsedRealtime();
        // capacity is truncated to set the queue bound; 2.5 gives 2. A bound below 1 makes
        // ArrayBlockingQueue throw IllegalArgumentException.
        maxQueue = (int) capacity;
        queue = new ArrayBlockingQueue<>(maxQueue);
        // One worker thread; further tasks wait in the bounded queue.
        executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, queue);
        currentLevel = 0;
        lastUpdate = 0L;
    }

    public final int updateLevel() {
        // The first call sets the baseline, so it sees zero elapsed time.
        if (lastUpdate == 0L) {
            lastUpdate = System.currentTimeMillis();
        }
        long currentTime = System.currentTimeMillis();
        long delta = currentTime - lastUpdate;
        // Counts whole intervals elapsed, so intervalMillis must be positive or the division
        // throws. Example: an interval of 60000 and a delta of 150000 give 2 ticks, and a level of
        // 5 with the queue not full becomes 3.
        int ticks = (int) (delta / intervalMillis);
        int newLevel = queue.size() == maxQueue
                ? Math.min(100, currentLevel + ticks)
                : Math.max(0, currentLevel - ticks);
        // lastUpdate moves only when the level changes, so while the level stays put, for example
        // at 0 with the queue not full, elapsed time keeps counting.
        if (currentLevel != newLevel) {
            currentLevel = newLevel;
            lastUpdate = System.currentTimeMillis();
        }
        return newLevel;
    }

    public final void enqueue(SessionReportEntry sessionReportEntry, final TaskCompletionSource taskCompletionSource) {
        String str = sessionReportEntry.sessionId;
        Log.isLoggable("FirebaseCrashlytics", 3);

        // Uses the monotonic elapsedRealtime clock, like startTime, so wall-clock changes do not
        // affect the two-second window.
        final boolean sentBeforeAppStart = (SystemClock.elapsedRealtime() - startTime) < 2000;
        Priority priority = Priority.HIGHEST;
        Utf8Charsets report = sessionReportEntry.report;

        TransportEvent event = new TransportEvent(null, report, priority);
        ((MessageQueue) sender).schedule(event, new androidx.media3.exoplayer.trackselection.a(sentBeforeAppStart, this, taskCompletionSource, sessionReportEntry));
    }
}
