/*
 * Executor that wraps each submitted Runnable in a SafeRunnable with mode 0 and hands it to the
 * given ExecutorService.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class WrappedExecutor implements Executor {
    public final Executor executor;

    public WrappedExecutor(ExecutorService executorService) {
        this.executor = executorService;
    }

    @Override
    public final void execute(Runnable runnable) {
        SafeRunnable safeRunnable = new SafeRunnable(runnable, 0);
        this.executor.execute(safeRunnable);
    }
}
