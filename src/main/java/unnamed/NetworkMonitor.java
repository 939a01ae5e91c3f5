/*
 * Tracks whether any network offers internet access, for a listener that must be a
 * ConnectivityTracker. The constructor registers networkCallback for internet-capable networks,
 * and that one registration lasts until shutdown unregisters it. isConnected polls all current
 * networks. refreshConnectivity recomputes the same answer when one network changes, substituting
 * the supplied availability for that network, and stores the result in the tracker.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

public final class NetworkMonitor implements ConnectivityObserver {

	final public ConnectivityManager connectivityManager;

	final public ConnectivityListener listener;

	final public MonitorNetworkCallback networkCallback;

	@Override
	final public boolean isConnected() {
		final ConnectivityManager connectivityManager = this.connectivityManager;
		final Network[] networks = connectivityManager.getAllNetworks();
		boolean result = false;

		for (Network network : networks) {
			final NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
			if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
				result = true;
				break;
			}
		}
		return result;
	}

	@Override
	final public void shutdown() {
		connectivityManager.unregisterNetworkCallback(networkCallback);
	}

	public static final void refreshConnectivity(NetworkMonitor monitor, Network network, boolean available) {
		final Network[] networks = monitor.connectivityManager.getAllNetworks();
		boolean connected = false;

		for (Network candidate : networks) {
			boolean hasInternet;
			// The changed network's reported capabilities are not consulted; available decides for
			// it. Example: if network A has internet and B is reported unavailable, A still makes
			// connected true.
			if (RuntimeChecks.areEqual(candidate, network)) {
				hasInternet = available;
			} else {
				final NetworkCapabilities capabilities = monitor.connectivityManager.getNetworkCapabilities(candidate);
				hasInternet = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
			}
			if (hasInternet) {
				connected = true;
				break;
			}
		}
		// The cast fails with ClassCastException if listener is some other ConnectivityListener.
		final ConnectivityTracker tracker = (ConnectivityTracker) monitor.listener;
		// Holding the tracker's lock makes the owner check and the write to online one step,
		// relative to other code that synchronizes on the tracker.
		synchronized (tracker) {
			UnitMarker updated;
			if (tracker.ownerReference.get() != null) {
				tracker.online = connected;
				updated = UnitMarker.INSTANCE;
			} else {
				updated = null;
			}
			// The owner is gone, so the tracker shuts itself down.
			if (updated == null) {
				tracker.release();
			}
		}
	}

	public NetworkMonitor(ConnectivityManager connectivityManager, ConnectivityListener listener) {
		this.connectivityManager = connectivityManager;
		this.listener = listener;
		this.networkCallback = new MonitorNetworkCallback(this, 0);
		final NetworkRequest request = (new NetworkRequest.Builder())
				.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
				.build();
		connectivityManager.registerNetworkCallback(request, networkCallback);
	}
}
