/*
 * A runnable whose type, fixed by the constructor, picks one of three jobs in run(). Type 0 runs a
 * wrapped task for a PendingTaskTracker, then shuts the tracker's executor down if the tracker's
 * counter still equals this task's id. Type 1 shrinks a view with a circular reveal from its
 * larger side down to zero, over value milliseconds. Type 2 sleeps until the time held in value,
 * then runs the payload. The meaning of value depends on type, and toString() gives a readable
 * form only for type 0.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Library roles that R8 merged into DeferredTask2 (0: OneSignal's pending-task runnable, 1: a shrinking circular
 * reveal, 2: a request runnable that waits for its scheduled time). Moved here unchanged when DeferredTask2 came
 * into the build; only the class name follows. Nothing in the app constructs these. This class is not part of the
 * build.
 */
public final class DeferredTask2Internals
implements Runnable {
    public final int type;
    public final Object target;
    public final Object payload;
    /**
     * Not final: type 0 compares it with the tracker's counter, type 1 uses it as the animation
     * length in ms, and type 2 uses it as the time, on TimeSource's clock, to wait for.
     */
    public long value;

    @Override
    public final void run() {
        int n = this.type;
        if (n == 0) {
            ((Runnable)this.payload).run();
            PendingTaskTracker pendingTaskTracker = (PendingTaskTracker)this.target;
            long l = this.value;
            // The shutdown comes after the inner task has run and only if no later task has moved
            // the counter on; otherwise a newer task would lose its executor.
            if (((AtomicLong)pendingTaskTracker.counter).get() == l) {
                com.onesignal.x.b(LogLevel.INFO, "Last Pending Task has ran, shutting down", null);
                ((ExecutorService)pendingTaskTracker.executor).shutdown();
            }
            return;
        }
        if (n == 1) {
            View view = (View)this.target;
            // A circular reveal cannot be started on a view that is detached from its window, so a
            // detached view is left as it is.
            if (view.isAttachedToWindow()) {
                n = view.getLeft();
                int n2 = view.getRight();
                // The centre is the midpoint of left and right; for example, left 100 and right
                // 300 give 200.
                int n3 = (n + n2) / 2;
                n = view.getTop();
                n2 = view.getBottom();
                n2 = (n + n2) / 2;
                // The start radius is the larger side, so a 200 by 120 view starts at 200 and
                // shrinks to 0.
                int n4 = Math.max((int)view.getWidth(), (int)view.getHeight());
                Animator animator = ViewAnimationUtils.createCircularReveal(view, (int)n3, (int)n2, (float)n4, (float)0.0f);
                animator.setDuration(this.value);
                animator.start();
                animator.addListener((Animator.AnimatorListener)new IndicatorRepeatListener((ThunkSupplier)this.payload, 9));
            }
            return;
        }
        if (n == 2) {
            AbstractRequestBase request = (AbstractRequestBase)this.target;
            request.getClass();
            request = (AbstractRequestBase)this.target;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            request.getClass();
            // The current time in ms, from either clock; for example, a nanoTime of 5,000,000,000
            // becomes 5000.
            long l = !TimeSource.useNanoTime ? unit.convert(System.currentTimeMillis(), unit) : unit.convert(System.nanoTime(), TimeUnit.NANOSECONDS);
            long l2 = this.value;
            // wait until the scheduled time before running the task
            if (l2 > l) {
                try {
                    // With value 1500 and a current time of 1000, the sleep lasts 500 ms; a value
                    // at or before now does not sleep.
                    Thread.sleep(l2 - l);
                }
                catch (InterruptedException interruptedException) {
                    // Sets the interrupt flag again for callers and returns, so the payload does
                    // not run.
                    Thread.currentThread().interrupt();
                    DialogUtils.handleException(interruptedException);
                    return;
                }
            }
            ((AbstractRequestBase)this.target).getClass();
            ((Runnable)this.payload).run();
            return;
        }
    }

    @Override
    public final String toString() {
        int n = this.type;
        if (n == 0) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("PendingTaskRunnable{innerTask=");
            stringBuilder.append((Runnable)this.payload);
            stringBuilder.append(", taskId=");
            return stringBuilder.append(this.value).append('}').toString();
        }
        return super.toString();
    }

    public DeferredTask2Internals(View view, long l, ThunkSupplier thunkSupplier) {
        this.type = 1;
        this.target = view;
        this.value = l;
        this.payload = thunkSupplier;
    }

    /**
     * The value field is not set here, so the id compared with the counter in run() is 0.
     */
    public DeferredTask2Internals(PendingTaskTracker pendingTaskTracker, Runnable runnable) {
        this.type = 0;
        this.target = pendingTaskTracker;
        this.payload = runnable;
    }

}
