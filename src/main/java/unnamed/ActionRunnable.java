package unnamed;

import org.greenrobot.eventbus.EventBus;
import app.draritra.vlive.ui.BaseFragment;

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

import java.util.HashSet;

import lanmevia.mb32.MainPage;

import org.json.JSONObject;

/**
 * Runs a parameterless action chosen by i. Values outside 0 to 27 do nothing, and only case 0
 * reaches the call after the switch.
 */
public final class ActionRunnable implements Runnable {
    public final int i;

    public ActionRunnable(int i) {
        this.i = i;
    }

    @Override
    public final void run() {
        switch (this.i) {
            default: {
                return;
            }
            case 27: {
                HashSet selectedIds = SelectionStore.selectedIds;
                EventBus.getDefault().post(new BusEvent(1));
                return;
            }
            // Cases 25, 26 and 20 do nothing beyond reading a static field.
            case 26: {
                int viewType = ProfileViewHolder.VIEW_TYPE;
                return;
            }
            case 25: {
                int viewType = ProfileViewHolder.VIEW_TYPE;
                return;
            }
            case 24: {
                EventBus.getDefault().post(new BusEvent(102, "Setting"));
                return;
            }
            // Cases 23 and 24 post the same event. Case 23 also reads a request code first.
            case 23: {
                int requestCode = SettingsFragment.REQUEST_CODE;
                EventBus.getDefault().post(new BusEvent(102, "Setting"));
                return;
            }
            case 22: {
                // Requires ActiveDialogHolder.dialog to be set when this runs.
                ActiveDialogHolder.dialog.dismiss();
                return;
            }
            case 21: {
                int requestCode = MainPage.REQUEST_CODE;
                int count = EventDispatcher.count;
                // Posts switchTab with an empty JSON payload.
                EventDispatcher.dispatch(new JSONObject(), "switchTab", false);
                return;
            }
            case 20: {
                int requestCode = MainPage.REQUEST_CODE;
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
                com.applovin.impl.yp.c();
                return;
            }
            // Case 0 is the only one that reaches BaseFragment.D().
            case 0: 
        }
        BaseFragment.D();
    }
}
