/*
 * Filters analytics events by origin and content before logging them through the measurement SDK,
 * and lets each of a few known origins register one listener, kept in a map keyed by origin.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.concurrent.ConcurrentHashMap;

public final class AnalyticsEventBridge implements AnalyticsEventSink {
    public static volatile AnalyticsEventBridge instance;
    public final AppMeasurementSdk sdk;
    public final ConcurrentHashMap listeners;

    public AnalyticsEventBridge(AppMeasurementSdk appMeasurementSdk) {
        Preconditions.checkNotNull(appMeasurementSdk);
        this.sdk = appMeasurementSdk;
        this.listeners = new ConcurrentHashMap();
    }

    public final void forwardEvent(String str, String str2, Bundle bundle) {
        if (!AnalyticsRules.isAllowedOrigin(str)) {
            return;
        }
        if (!AnalyticsRules.isAllowedEvent(bundle, str2)) {
            return;
        }
        if (AnalyticsRules.isLoggable(bundle, str, str2)) {
            // For origin "clx" and event "_ae", writes "_r" = 1 into the caller's own bundle
            // before logging, so the caller sees that change too.
            if ("clx".equals(str) && "_ae".equals(str2)) {
                bundle.putLong("_r", 1L);
            }
            sdk.logEvent(str, str2, bundle);
        }
    }

    public final io.sentry.b3 registerListener(String str, AnalyticsListener2 analyticsListener2) {
        Object obj;
        Preconditions.checkNotNull(analyticsListener2);
        if (!AnalyticsRules.isAllowedOrigin(str)) {
            return null;
        }
        // Returns null when the origin is non-empty and already has a non-null entry; for example,
        // a second "clx" registration stops here.
        if (!(str.isEmpty() || !listeners.containsKey(str) || listeners.get(str) == null)) {
            return null;
        }
        if ("fiam".equals(str)) {
            obj = new MeasurementListenerRegistry(sdk, analyticsListener2);
        } else if ("clx".equals(str)) {
            obj = new AnalyticsListenerRegistrar(sdk, analyticsListener2);
        } else {
            obj = null;
        }
        // Origins other than "fiam" and "clx", including an empty one, get no map entry and no
        // return object.
        if (obj == null) {
            return null;
        }
        listeners.put(str, obj);
        return new io.sentry.b3(this, str, 24);
    }
}
