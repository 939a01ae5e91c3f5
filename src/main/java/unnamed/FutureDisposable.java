/*
 * Adapts a scheduled future to Disposable2. dispose cancels the future without interrupting a task
 * that is already running, and toString shows the wrapped future.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public final class FutureDisposable implements Disposable2
{
    public final Future<?> future;

    public FutureDisposable(ScheduledFuture<?> future) {
        this.future = future;
    }

    @Override
    public void dispose() {
        future.cancel(false);
    }

    @Override
    public final String toString() {
        return "DisposableFutureHandle[" + future + "]";
    }
}
