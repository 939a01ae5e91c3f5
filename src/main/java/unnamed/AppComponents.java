/*
 * Holds a group of component values, most of them obtained by passing a factory object to provide.
 * The first constructor hands the context, config and logger to eight factories, and several of
 * those factories also receive this. The second constructor reads a Context and an EventDeliverer
 * out of ValueHolder objects, sets five fields directly and provides only three.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.Serializable;

public final class AppComponents extends PendingEvents {
    public final SynchronizedLazy appInfo;
    public final SynchronizedLazy settingsCache;
    public final SynchronizedLazy fileStore;
    public final Object sessionState;
    public final Object configHolder;
    public final Object cachedConfig;
    public final Object ioExecutor;
    public final Serializable dataDirectory;

    public AppComponents(final Context appContext, final EventDeliverer immutableConfig, final Logger2 logger) {
        super(0);
        Preconditions2.checkNotNullParameter(appContext, "appContext");
        Preconditions2.checkNotNullParameter(immutableConfig, "immutableConfig");
        Preconditions2.checkNotNullParameter(logger, "logger");
        appInfo = provide(new ContextLazyFactory(appContext, 2));
        settingsCache = provide(new ServiceFactory3(0, this, appContext, logger));
        fileStore = provide(new ModuleLazyInit(this, 0));
        sessionState = provide(new ModuleLazyInit(this, 1));
        configHolder = provide(new ServiceFactory3(1, this, immutableConfig, logger));
        cachedConfig = provide(new SwitchedSupplier(immutableConfig, 3));
        ioExecutor = provide(new LazyResolver(1, immutableConfig, logger));
        dataDirectory = provide(new ModuleLazyInit(this, 2));
    }

    /**
     * In this form sessionState holds the Context, configHolder holds the EventDeliverer and
     * cachedConfig holds its options, rather than values from provide. A holder carrying another
     * type makes these casts throw ClassCastException.
     */
    public AppComponents(final ValueHolder contextSource, final ValueHolder configSource, final CollectorDependency dependency, final ConnectionHandler connectionHandler, final CollectorService service, final NetworkStatusChecker networkStatusChecker, final String s, final String s2, final CollectorState state) {
        super(0);
        this.sessionState = (Context) contextSource.value;
        this.configHolder = (EventDeliverer) configSource.value;
        this.cachedConfig = ((EventDeliverer)this.configHolder).options;
        this.ioExecutor = LocalLibrary.instance();
        this.dataDirectory = Environment.getDataDirectory();
        // The five direct fields are assigned before this reaches any factory below, so a factory
        // that reads them finds them set.
        appInfo = provide(new CollectorTask(this, connectionHandler, dependency, state, 0));
        settingsCache = provide(new SwitchedSupplier(this, 2));
        fileStore = provide(new ServiceFactory2(this, networkStatusChecker, s, s2, service));
    }
}
