/*
 * Manages a static fused location client for Huawei location services. All three methods hold the
 * same inherited lock, so the client and the update callback are read and replaced under one
 * monitor. requestLocation creates the client on first use, then passes on a Location that is
 * already held or asks the client for its last location. onFocusChange swaps in a fresh update
 * callback.
 */
package unnamed;

import android.location.Location;

import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationServices;

public abstract class HmsLocationController extends com.onesignal.k {
    public static FusedLocationProviderClient fusedClient;
    public static HmsLocationUpdateListener locationCallback;

    public static void clearFusedClient() {
        synchronized (d_3) {
            fusedClient = null;
        }
    }

    public static void requestLocation() {
        synchronized (d_3) {
            if (fusedClient == null) {
                try {
                    fusedClient = LocationServices.getFusedLocationProviderClient(g);
                } catch (Exception e) {
                    com.onesignal.x.a(LogLevel.ERROR, "Huawei LocationServices getFusedLocationProviderClient failed! " + e);
                    // Java monitors are reentrant, so calling clearFusedClient while holding the
                    // lock does not block.
                    clearFusedClient();
                    return;
                }
            }
            Location location = h;
            if (location != null) {
                b(location);
            } else {
                fusedClient.getLastLocation()
                        .addOnSuccessListener(new LastLocationSuccessListener())
                        .addOnFailureListener(new FailureListener());
            }
        }
    }

    public static void onFocusChange() {
        synchronized (d_3) {
            com.onesignal.x.a(LogLevel.DEBUG, "HMSLocationController onFocusChange!");
            if (f() && fusedClient == null)
                return;
            if (fusedClient != null) {
                // The old callback is removed from the client before a new one is built, so the
                // replaced callback stops receiving updates.
                if (locationCallback != null) {
                    fusedClient.removeLocationUpdates(locationCallback);
                }
                locationCallback = new HmsLocationUpdateListener(fusedClient);
            }
        }
    }
}
