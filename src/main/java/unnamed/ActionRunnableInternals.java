/*
 * Runs one fixed library call chosen by the kind number i given at construction, through a switch
 * with cases 1 to 19; any other value does nothing. Each case makes a single static call, field
 * read or flag set and returns at once, so run yields no result and keeps no state of its own
 * beyond i.
 */
package unnamed;

import com.facebook.appevents.AnalyticsUserIDStore;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.aam.MetadataIndexer;
import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2;
import com.facebook.appevents.iap.InAppPurchaseAutoLogger;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.suggestedevents.SuggestedEventsManager;
import com.facebook.internal.instrument.anrreport.ANRDetector;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

/**
 * Library-internal kinds that R8 merged into ActionRunnable (Facebook app events, OneSignal focus
 * handling, AppLovin, data transport). Moved here unchanged when ActionRunnable was split by role;
 * only the constructor name follows the new class name. This class is not part of the build.
 */
public final class ActionRunnableInternals implements Runnable {
    /**
     * The kind tag; it is final, so one instance always runs the same case.
     */
    public final int i;

    public ActionRunnableInternals(int i) {
        this.i = i;
    }

    @Override
    public final void run() {
        // The default branch is listed first but matches only values outside 1 to 19, such as 0 or
        // 20; the order of case labels does not affect matching.
        switch (this.i) {
            default: {
                return;
            }
            case 19: {
                // The stop state is set before the log line is written.
                FocusStopState.stopped = true;
                com.onesignal.x.b(LogLevel.DEBUG, "OSFocusHandler setting stop state: true", null);
                return;
            }
            case 18: {
                int alarmState = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            }
            case 17: {
                // Cases 17 down to 1 each delegate to one no-argument static method and return;
                // they pass nothing from this object, so only i decides which one runs.
                ANRDetector.a();
                return;
            }
            case 16: {
                SuggestedEventsManager.a();
                return;
            }
            case 15: {
                ModelManager.b();
                return;
            }
            case 14: {
                ModelManager.a();
                return;
            }
            case 13: {
                ModelManager.c();
                return;
            }
            case 12: {
                ActivityLifecycleTracker.c();
                return;
            }
            case 11: {
                InAppPurchaseAutoLogger.b();
                return;
            }
            case 10: {
                InAppPurchaseAutoLogger.a();
                return;
            }
            case 9: {
                InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.b();
                return;
            }
            case 8: {
                InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.a();
                return;
            }
            case 7: {
                MetadataIndexer.a();
                return;
            }
            case 6: {
                UserDataStore.c();
                return;
            }
            case 5: {
                // Reaches the method through the Companion object, so it is called on that
                // instance rather than directly on the class.
                AppEventsLoggerImpl.Companion.a();
                return;
            }
            case 4: {
                AppEventQueue.b();
                return;
            }
            case 3: {
                AppEventQueue.a();
                return;
            }
            case 2: {
                AnalyticsUserIDStore.b();
                return;
            }
            case 1: {
                // Named by its full path because this package is not imported.
                com.applovin.impl.yp.c();
                return;
            }
        }
    }
}
