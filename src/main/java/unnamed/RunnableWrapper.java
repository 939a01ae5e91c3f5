/*
 * Adapts a Runnable to BackgroundTask by running it from doWork on the calling thread.
 */
package unnamed;

public final class RunnableWrapper extends BackgroundTask {
    public final Runnable task;

    public RunnableWrapper(Runnable runnable) {
        this.task = runnable;
    }

    @Override
    public final void doWork() {
        this.task.run();
    }
}
