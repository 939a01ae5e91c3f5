/*
 * Supplier that creates a new single-thread executor on each get and wraps it. An executor that is
 * already a BackgroundExecutorService is returned as is, a scheduled one gets the scheduled
 * wrapper, and any other gets the plain wrapper.
 */
package unnamed;

import androidx.media3.datasource.DataSourceBitmapLoader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class SingleThreadExecutorSupplier implements ObjectSupplier {
    @Override
    public final Object get() {
        int i = DataSourceBitmapLoader.a;
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        return executorService instanceof BackgroundExecutorService ? (BackgroundExecutorService) executorService : executorService instanceof ScheduledExecutorService ? new ScheduledExecutorWrapper((ScheduledExecutorService) executorService) : new ExecutorServiceWrapper(executorService);
    }
}
