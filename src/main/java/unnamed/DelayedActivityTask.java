/*
 * Runnable that either forwards a timestamp, name and context to ActivityLifecycleTracker.b or
 * saves the timestamp in shared preferences. The constructor chosen, told apart only by argument
 * order, fixes which.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.appevents.internal.ActivityLifecycleTracker;

public final class DelayedActivityTask implements Runnable {
    public final int kind;
    public final long timestamp;
    public final String eventName;
    public final Context context;

    @Override
    public final void run() {
        int kind = this.kind;
        long timestamp = this.timestamp;
        Context context = this.context;
        String eventName = this.eventName;
        switch (kind) {
            case 0: {
                ActivityLifecycleTracker.b(timestamp, eventName, context);
                return;
            }
            default: {
                // The key is TIME_ plus the event name, so "open" gives TIME_open. apply updates
                // the in-memory preferences at once and writes to disk in the background.
                SharedPreferences.Editor editor = DictionaryLoader.getPreferences(context).edit();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("TIME_");
                stringBuilder.append(eventName);
                editor.putLong(stringBuilder.toString(), timestamp);
                editor.apply();
            }
        }
    }

    /**
     * Argument order long, String, Context selects kind 0.
     */
    public DelayedActivityTask(long l2, String str, Context context) {
        this.kind = 0;
        this.timestamp = l2;
        this.eventName = str;
        this.context = context;
    }

    public DelayedActivityTask(Context context, String str, long l2) {
        this.kind = 1;
        this.context = context;
        this.eventName = str;
        this.timestamp = l2;
    }
}
