/*
 * Keeps one TransportBackend per transport name. Each is built on first request from a factory
 * looked up by name, using the shared TransportConfig's context and clocks, and later requests get
 * the cached backend back. getBackend is synchronized so concurrent callers share one instance per
 * name.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

/** Manages {@link TransportBackend} instances corresponding to a particular transport name. */
public final class TransportRegistry {
    public final HashMap backends;
    public final AnalyticsListener2 backendFactories;
    public final TransportConfig config;

    public TransportRegistry(Context applicationContext, TransportConfig sessions) {
        AnalyticsListener2 registry = new AnalyticsListener2(applicationContext);
        HashMap backends = new HashMap<>();
        backendFactories = registry;
        this.config = sessions;
        this.backends = backends;
    }

    /** Returns a {@link TransportBackend} for the given transport name, or null if none can be created. */
    public final synchronized TransportBackend getBackend(String backendName) {
        // containsKey rather than a null check means a cached entry is returned as is, so create
        // runs at most once per name.
        if (backends.containsKey(backendName)) {
            return (TransportBackend) backends.get(backendName);
        }

        CctBackendFactory backendFactory = backendFactories.getFactory(backendName);
        // No factory for this name: returns null and stores nothing, so a later call looks the
        // name up again.
        if (backendFactory == null) {
            return null;
        }

        TransportConfig config = this.config;
        TransportBackend storingBackend =
                backendFactory.create(
                        new CreationContext(
                                config.applicationContext, config.wallClock, config.monotonicClock, backendName));
        // Caches the new backend under its name before returning it.
        backends.put(backendName, storingBackend);
        return storingBackend;
    }
}
