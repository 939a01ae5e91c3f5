/*
 * Binds an image request for a view-backed target to a Lifecycle. start passes itself, and a
 * target that is a LifecycleObserver, to the lifecycle, then becomes the current delegate in the
 * view's request manager, cancelling the previous delegate's job. restart performs the same
 * replacement only when the view is detached, then throws CancellationException. onDestroy cancels
 * the manager's current job and launches a job on the immediate main dispatcher that clears the
 * manager's info.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CancellationException;

public final class ViewTargetRequestDelegate implements RequestDelegate {

    public final ImageLoader request;
    public final ImageRequestParams listener;
    public final ViewTarget target;
    public final Lifecycle lifecycle;
    public final CancellableJob job;

    public ViewTargetRequestDelegate(ImageLoader request,
                                     ImageRequestParams listener, ViewTarget target, Lifecycle lifecycle, CancellableJob job) {
        this.request = request;
        this.listener = listener;
        this.target = target;
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @Override
    public void restart() {
        ViewBackedTarget viewTarget = (ViewBackedTarget) this.target;
        // An attached view makes restart return without replacing anything and without throwing.
        if (viewTarget.view.isAttachedToWindow()) return;
        ViewInfo requestManager = UtilsKt.requestManager(viewTarget.view);
        ViewTargetRequestDelegate currentDelegate = requestManager.currentDelegate;
        // The previous delegate's job is cancelled, and its observer target and the delegate
        // itself are passed to its lifecycle's c.
        if (currentDelegate != null) {
            currentDelegate.job.cancel(null);
            ViewTarget target = currentDelegate.target;
            if (target instanceof LifecycleObserver) {
                currentDelegate.lifecycle.c((LifecycleObserver) target);
            }
            currentDelegate.lifecycle.c(currentDelegate);
        }
        // The manager points at this delegate before the throw, even though the request is
        // cancelled.
        requestManager.currentDelegate = this;
        // CancellationException is what coroutine code treats as cancellation rather than as a
        // failure.
        throw new CancellationException("'ViewTarget.view' must be attached to a window.");
    }

    @Override
    public void complete() {

    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        // These callbacks forward to LifecycleObserverDefaults; only onDestroy has its own
        // behaviour.
        LifecycleObserverDefaults.onCreate(this, owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        ViewInfo requestManager = UtilsKt.requestManager(((ViewBackedTarget) target).view);
        // Under the manager's lock, the old job is cancelled before the new one is stored, so the
        // manager references only one clearing job.
        synchronized (requestManager) {
            CoroutineBase currentJob = requestManager.currentJob;
            if (currentJob != null) currentJob.cancel(null);
            GlobalCoroutineScope scope = GlobalCoroutineScope.INSTANCE;
            DispatcherProvider defaultDispatcher = DispatcherHolder.defaultDispatcher;
            requestManager.currentJob = CoroutineLaunchers.launch(scope,
                    ((HandlerDispatcher) MainDispatcherHolder.dispatcher).immediate, null,
                    new InfoClearerJob(requestManager, null), 2);
            // Clears the stored request as well as scheduling the info to be cleared.
            requestManager.request = null;
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        LifecycleObserverDefaults.onPause(this, owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        LifecycleObserverDefaults.onResume(this, owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        LifecycleObserverDefaults.onStart(this, owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        LifecycleObserverDefaults.onStop(this, owner);
    }

    @Override
    public void start() {
        lifecycle.a(this);
        ViewTarget target = this.target;
        // A target that is itself a LifecycleObserver goes through lifecycle.c and then
        // lifecycle.a, the same c call used below when an earlier delegate is replaced.
        if (target instanceof LifecycleObserver) {
            lifecycle.c((LifecycleObserver) target);
            lifecycle.a((LifecycleObserver) target);
        }
        // The target must be a ViewBackedTarget, or this cast throws.
        ViewInfo requestManager = UtilsKt.requestManager(((ViewBackedTarget) target).view);
        ViewTargetRequestDelegate currentDelegate = requestManager.currentDelegate;
        if (currentDelegate != null) {
            currentDelegate.job.cancel(null);
            ViewTarget target2 = currentDelegate.target;
            if (target2 instanceof LifecycleObserver) {
                currentDelegate.lifecycle.c((LifecycleObserver) target2);
            }
            currentDelegate.lifecycle.c(currentDelegate);
        }
        // The same replacement as in restart, but without the attached-window check and without
        // throwing.
        requestManager.currentDelegate = this;
    }

}
