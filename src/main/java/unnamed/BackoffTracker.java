/*
 * Tracks consecutive failed responses and the earliest time another attempt is allowed. onResponse
 * updates the failure count and the retry deadline, computeDelay picks the wait, and isReady
 * compares the clock with that deadline; all of these methods are synchronized on the tracker.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class BackoffTracker {
    public int failureCount;
    public final ClockHolder config;
    public long retryAfterMillis;

    public static final long NO_RETRY_DELAY = TimeUnit.HOURS.toMillis(24);
    public static final long MAX_BACKOFF = TimeUnit.MINUTES.toMillis(30);

    public BackoffTracker() {
        // Lazily create the shared clock and holder instances.
        if (WallClock.instance == null) {
            Pattern pattern = ClockHolder.pattern;
            WallClock.instance = new WallClock(4);
        }
        WallClock clock = WallClock.instance;
        if (ClockHolder.instance == null) {
            ClockHolder.instance = new ClockHolder(clock);
        }
        this.config = ClockHolder.instance;
    }

    public final synchronized long computeDelay(int responseCode) {
        boolean isRetriableError = responseCode == 429 || (responseCode >= 500 && responseCode < 600);
        if (!isRetriableError) {
            return NO_RETRY_DELAY;
        }
        // Only 429 and 5xx codes reach this point, and the wait is 2^failureCount ms plus up to
        // 999 ms of random jitter, capped at 30 minutes. With failureCount 3 and jitter 400 the
        // delay is 408 ms; from 21 failures on, 2,097,152 ms exceeds the 1,800,000 ms cap.
        double exponentialMillis = Math.pow(2.0, failureCount);
        long jitterMillis = (long) (Math.random() * 1000);
        long delay = (long) (exponentialMillis + jitterMillis);
        return Math.min(delay, MAX_BACKOFF);
    }

    public final synchronized boolean isReady() {
        if (failureCount == 0) {
            return true;
        }
        long sysTime = System.currentTimeMillis();
        if (sysTime <= retryAfterMillis) {
            return false;
        }
        return true;
    }

    public final synchronized void reset() {
        failureCount = 0;
    }

    public final synchronized void onResponse(int responseCode) {
        if (responseCode >= 200 && responseCode < 300 || responseCode == 401 || responseCode == 404) {
            reset();
            return;
        }

        // The count is raised before computeDelay runs, so the first retriable failure already
        // waits 2 ms plus jitter, while any other code, such as 400, keeps isReady false for 24
        // hours.
        failureCount++;
        long delay = computeDelay(responseCode);
        long sysTime = System.currentTimeMillis();
        retryAfterMillis = sysTime + delay;
    }
}
