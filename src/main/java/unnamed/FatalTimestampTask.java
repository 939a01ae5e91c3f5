/*
 * Callable that logs a fatal marker event with a timestamp through the CrashController's event
 * logger and returns null.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class FatalTimestampTask implements Callable {
    public final CrashController owner;
    public final long timestamp;

    public FatalTimestampTask(CrashController owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The bundle carries fatal set to 1 plus the timestamp captured when the task was built,
        // not when it runs.
        Bundle bundle = LayoutUtils.createIntBundle("fatal", 1);
        bundle.putLong("timestamp", this.timestamp);
        this.owner.eventLogger.logEvent(bundle);
        return null;
    }
}
