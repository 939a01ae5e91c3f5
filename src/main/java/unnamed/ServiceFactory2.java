/*
 * Builds a ServiceImpl from shared app components. Each invoke reads the context, its resources,
 * the IO executor, the data directory, the root detector and the logger from the components
 * holder. It combines them with the config, name and listener given at construction.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.bugsnag.android.RootDetector;

import java.io.File;

public final class ServiceFactory2 extends LambdaBase implements ThunkSupplier {

    public ServiceFactory2(AppComponents components, NetworkStatusChecker config, String name, String label, ServiceListener listener) {
        super(0);
        this.holder = components;
        this.config = config;
        this.name = name;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        ServiceConfig config = this.config;
        // The holder fields are cast to their expected types, so a wrong type throws
        // ClassCastException here rather than inside ServiceImpl.
        Context context = (Context) this.holder.sessionState;
        Resources resources = context.getResources();
        Preconditions2.checkNotNullExpressionValue(resources, "ctx.resources");
        String name = this.name;
        IoExecutor ioExecutor = (IoExecutor) this.holder.ioExecutor;
        File dataDir = (File) this.holder.dataDirectory;
        Preconditions2.checkNotNullExpressionValue(dataDir, "dataDir");
        RootDetector rootDetector = (RootDetector) this.holder.settingsCache.getValue();
        ServiceListener listener = this.listener;
        Logger2 logger = (Logger2) this.holder.cachedConfig;
        // Each invoke builds a new ServiceImpl; this factory caches nothing.
        return new ServiceImpl(config, context, resources, name, ioExecutor, dataDir,
            rootDetector, listener, logger);
    }

    public final ServiceConfig config;

    public final AppComponents holder;

    public final ServiceListener listener;

    public final String name;
}
