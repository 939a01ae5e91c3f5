/*
 * Takes a one-time snapshot of memory figures at construction. It keeps the process Runtime and
 * fills a MemoryInfo from the ActivityManager once, so that MemoryInfo reflects that moment and
 * not later reads.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

public final class MemoryStats {
    public final Runtime runtime;
    public final ActivityManager activityManager;
    public final ActivityManager.MemoryInfo memoryInfo;

    static {
        be.d();
    }

    public MemoryStats(final Context context) {
        this.runtime = Runtime.getRuntime();
        // "activity" is the value of Context.ACTIVITY_SERVICE.
        this.activityManager = (ActivityManager) context.getSystemService("activity");
        this.memoryInfo = new ActivityManager.MemoryInfo();
        this.activityManager.getMemoryInfo(this.memoryInfo);
    }
}
