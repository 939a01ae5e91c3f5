/*
 * Runs a subclass's execute() as a Runnable and, when built with a TaskCompletionSource, turns any
 * exception it throws into a failure of that task.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskCompletingRunnable implements Runnable {
    public final TaskCompletionSource taskSource;

    public abstract void execute();

    public TaskCompletingRunnable(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    /**
     * With no task source, exceptions from execute() are swallowed.
     */
    public TaskCompletingRunnable() {
        this.taskSource = null;
    }

    // Failures of execute() are reported to the task source, if there is one.
    @Override // java.lang.Runnable
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            TaskCompletionSource taskCompletionSource = this.taskSource;
            if (taskCompletionSource == null) {
                return;
            }
            // trySetException leaves an already completed task unchanged.
            taskCompletionSource.trySetException(e);
        }
    }
}
