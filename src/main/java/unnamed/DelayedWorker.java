/*
 * Schedules delayed actions through a shared executor and cancels them as a group. Each task is
 * tracked in delayedTasks, which sits inside compositeTasks, so one dispose call cancels
 * everything outstanding and later schedule calls get an empty disposable.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class DelayedWorker extends TimeoutFactory {
    public final ThreadFactoryExecutor scheduler;
    public volatile boolean disposed;
    public final DisposableGroup delayedTasks;
    public final DisposableGroup compositeTasks;

    @Override
    public final Disposable schedule(ScheduledAction run, long delay, TimeUnit unit) {
        // After dispose, no new action reaches the executor.
        return this.disposed ? EmptyDisposable.INSTANCE : this.scheduler.schedule(run, delay, unit, this.delayedTasks);
    }

    @Override
    public final void dispose() {
        if (!this.disposed) {
            this.disposed = true;
            this.compositeTasks.dispose();
        }
    }


    public DelayedWorker(ThreadFactoryExecutor scheduler) {
        this.scheduler = scheduler;
        DisposableGroup composite = new DisposableGroup(1);
        this.delayedTasks = new DisposableGroup(0);
        this.compositeTasks = new DisposableGroup(1);
        this.compositeTasks.add(composite);
        this.compositeTasks.add(this.delayedTasks);
    }
}
