/*
 * Holds the given callback and, during construction, registers a MeasurementListener built around
 * this registrar with the measurement SDK.
 */
package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class AnalyticsListenerRegistrar {
    public final AnalyticsCallback listener;

    public AnalyticsListenerRegistrar(AppMeasurementSdk appMeasurement, AnalyticsCallback listener) {
        this.listener = listener;
        MeasurementListener eventListener = new MeasurementListener(this);
        appMeasurement.registerOnMeasurementEventListener(eventListener);
    }
}
