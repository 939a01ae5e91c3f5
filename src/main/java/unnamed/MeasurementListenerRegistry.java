/*
 * Pairs an analytics listener with an initially empty set of event names. On construction it
 * registers an EventForwarder, built over this registry, as a measurement event listener on the
 * given SDK.
 */
package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;

public final class MeasurementListenerRegistry {
   public final AnalyticsListener2 listener;
   public final HashSet eventNames;

   public MeasurementListenerRegistry(AppMeasurementSdk measurementSdk, AnalyticsListener2 listener) {
      this.listener = listener;
      AppMeasurementSdk.OnEventListener onEventListener = new EventForwarder(this);
      measurementSdk.registerOnMeasurementEventListener(onEventListener);
      this.eventNames = new HashSet();
   }
}
