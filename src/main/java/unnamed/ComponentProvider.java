/*
 * Supplies one dependency per instance, picked by kind: kind 1 returns the module's cache
 * registry, kind 2 its provider, and any other kind the SessionManager singleton. Each value goes
 * through ImageLoader2.checkNotNull before it is returned.
 */
package unnamed;

import com.google.firebase.perf.session.SessionManager;

public final class ComponentProvider implements Provider2 {

    public final int kind;
    public PerfModule module;

    public ComponentProvider(PerfModule perfModule, int i) {
        this.kind = i;
        this.module = perfModule;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 1:
                CacheRegistry cacheRegistry = this.module.cacheRegistry;
                ImageLoader2.checkNotNull(cacheRegistry);
                return cacheRegistry;
            case 2:
                Provider3 provider3 = this.module.provider;
                ImageLoader2.checkNotNull(provider3);
                return provider3;
            default:
                this.module.getClass();
                SessionManager sessionManager = SessionManager.getInstance();
                ImageLoader2.checkNotNull(sessionManager);
                return sessionManager;
        }
    }
}
