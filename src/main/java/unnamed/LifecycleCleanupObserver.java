/*
 * Drops one lifecycle's entry from the registry's map when that lifecycle is destroyed. Start and
 * stop events are ignored, so the entry stays through any number of stop and restart cycles.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import java.util.Map;

public final class LifecycleCleanupObserver implements Lifecycle2 {
    public final AnalyticsListener2 registry;
    public final Lifecycle lifecycle;

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
        ((Map) this.registry.entries).remove(this.lifecycle);
    }

    public LifecycleCleanupObserver(AnalyticsListener2 registryObj, Lifecycle lifecycleObj) {
        this.registry = registryObj;
        this.lifecycle = lifecycleObj;
    }
}
