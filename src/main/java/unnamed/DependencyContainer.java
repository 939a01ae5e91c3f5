/*
 * Wires a fixed graph of providers from an Android Context at construction time and closes one of
 * them on shutdown. The constructor stores the context in appContext, then builds lazyStore,
 * breadcrumbs and lazyTransport, which later objects take as inputs, and finishes with lazyHub,
 * whose binding receives a switching provider, a settings controller and a PlaylistDao built from
 * the clock, store and transport providers. close and shutdown share one path that reads
 * lazyTransport.
 */
package unnamed;

import android.content.Context;

import java.io.Closeable;

public final class DependencyContainer implements Closeable {
    public Provider2 lazyTransport;
    public Provider2 lazyStore;
    public Provider2 lazyClock;
    public Provider2 lazyHub;
    public ProviderFactory breadcrumbs;
    public AppContextHolder appContext;

    public DependencyContainer(Context context) {
        // Assigned before the null check, so a null context throws NullPointerException with
        // lazyClock already set.
        this.lazyClock = ScopedProvider.of(Profile.INSTANCE);
        if (context == null) {
            throw new NullPointerException("instance cannot be null");
        }
        this.appContext = new AppContextHolder(context);
        LocalLibrary localLibrary = CharMatcherBase.LOCAL_LIBRARY;
        MultiHelper multiHelper = ImageLoader2.PRIMARY_HELPER;
        this.lazyStore = ScopedProvider.of(new io.sentry.b3(15, this.appContext, new ProviderFactory(this.appContext, localLibrary, multiHelper, 0)));
        this.breadcrumbs = new ProviderFactory(this.appContext, ImageLoader2.SECONDARY_HELPER, Navigator2.DEFAULT_HINT, 1);
        Provider2 animatorProvider = ScopedProvider.of(new AnimatorHolder(this.appContext, 9));
        ProviderFactory providerFactory = this.breadcrumbs;
        Accumulator accumulator = GeneralUtils.cancelledLink;
        // Takes breadcrumbs and animatorProvider as inputs, so both must be built before this line
        // runs.
        this.lazyTransport = ScopedProvider.of(new SwitchingProvider(localLibrary, multiHelper, accumulator, providerFactory, animatorProvider, 1));
        AppContextHolder appContextHolder = this.appContext;
        // ConfigHolder reads lazyTransport, so it has to be built after lazyTransport is assigned;
        // the switching provider, settings controller and PlaylistDao below all take it in turn.
        ConfigHolder configHolder = new ConfigHolder(appContextHolder, this.lazyTransport, new MultiTypeHolder(localLibrary, 12), multiHelper);
        Provider2 clock = this.lazyClock;
        Provider2 store = this.lazyStore;
        Provider2 transport = this.lazyTransport;
        SwitchingProvider switchingProvider = new SwitchingProvider(clock, store, configHolder, transport, transport, 0);
        Provider2 settingsClock = this.lazyClock;
        Provider2 settingsStore = this.lazyStore;
        Provider2 settingsTransport = this.lazyTransport;
        SettingsController settingsController = new SettingsController(appContextHolder, settingsStore, settingsTransport, configHolder, settingsClock, settingsTransport, localLibrary, multiHelper, settingsTransport, 0);
        Provider2 daoClock = this.lazyClock;
        Provider2 daoTransport = this.lazyTransport;
        this.lazyHub = ScopedProvider.of(new DjContentBinding(localLibrary, multiHelper, switchingProvider, settingsController, new PlaylistDao(daoClock, daoTransport, configHolder, daoTransport)));
    }

    /**
     * Gets the value held by lazyTransport, casts it to Listener and then to EventDao, and closes
     * it; a value of another type throws ClassCastException.
     */
    public final void shutdown() {
        ((EventDao) ((Listener) this.lazyTransport.get())).close();
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        // Lets the container be used with try-with-resources.
        shutdown();
    }
}
