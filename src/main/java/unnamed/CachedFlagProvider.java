/*
 * Answers feature-flag queries by handing them to a provider held in an atomic reference, and uses
 * fixed defaults while that reference is empty. The constructor registers a callback on the
 * deferred registry. Each query reads the reference once into a local, so the null check and the
 * call always use the same object.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CachedFlagProvider implements FlagProvider {
    public static final DefaultFlag DEFAULT_FLAG = new DefaultFlag();
    public final DeferredProvider registry;
    /**
     * Starts null. While it is null, getFlag returns DEFAULT_FLAG and both enabled checks return
     * false.
     */
    public final AtomicReference cached = new AtomicReference(null);

    public CachedFlagProvider(DeferredProvider deferredRegistryProvider) {
        this.registry = deferredRegistryProvider;
        ((LazySupplier) deferredRegistryProvider).subscribe(new MultiCallback4(this, 4));
    }

    public final DefaultFlag getFlag(String flagName) {
        FlagProvider flagProvider = (FlagProvider) this.cached.get();
        return flagProvider == null ? DEFAULT_FLAG : ((CachedFlagProvider) flagProvider).getFlag(flagName);
    }

    public final boolean isAnyEnabled() {
        FlagProvider flagProvider = (FlagProvider) this.cached.get();
        return flagProvider != null && ((CachedFlagProvider) flagProvider).isAnyEnabled();
    }

    public final boolean isFlagEnabled(String flagName) {
        FlagProvider flagProvider = (FlagProvider) this.cached.get();
        return flagProvider != null && ((CachedFlagProvider) flagProvider).isFlagEnabled(flagName);
    }
}
