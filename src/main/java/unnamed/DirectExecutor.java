/*
 * Executor that neither runs nor queues what it receives, and never throws.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    // Discards every task.
    @Override
    public final void execute(Runnable command) {
    }
}
