/*
 * Listens for measurement events and forwards only those whose names the registry holds. Each
 * forwarded name goes in a bundle under the key "events" to the registry's listener with code 2.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzjb;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzhb;

public final class EventForwarder implements AppMeasurementSdk.OnEventListener {

    public EventForwarder(MeasurementListenerRegistry target) {
        this.target = target;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        MeasurementListenerRegistry target = this.target;
        if (target.eventNames.contains(name)) {
            Bundle bundle = new Bundle();
            zzjb names = ConnectorEvents.names;
            // When zzhb.zza returns a mapped name, that name is forwarded, otherwise the raw name
            // is kept; origin, params and timestamp are not forwarded.
            String mapped = zzhb.zza(name);
            if (mapped != null) {
                name = mapped;
            }

            bundle.putString("events", name);
            target.listener.dispatch(2, bundle);
        }
    }

    public final MeasurementListenerRegistry target;
}
