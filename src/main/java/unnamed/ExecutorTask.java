/*
 * Linked-list node pairing a Runnable with an Executor, chained through next; the shared
 * EMPTY_NODE has a null task and executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorTask {
    public static final ExecutorTask EMPTY_NODE = new ExecutorTask();
    public final Executor executor;

    public ExecutorTask next;
    public final Runnable task;

    public ExecutorTask(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }

    public ExecutorTask() {
        this.task = null;
        this.executor = null;
    }
}
