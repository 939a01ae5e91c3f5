/*
 * Runs a stored action once per subscription and signals the subscriber with completion or the
 * thrown error. A disposable is handed to the subscriber before the action runs, and each signal
 * is skipped if it has been disposed.
 */
package unnamed;

public final class CompletableFromAction extends Observable {
    public final Action action;

    public CompletableFromAction(Action action_) {
        this.action = action_;
    }

    @Override
    public final void subscribeActual(CallbackListener co) {
        NoOpRunnable emptyRunnable = AppUtils.INSTANCE;
        Disposable d = new DisposableHolder(emptyRunnable);
        co.onProgress(d);
        // If the subscriber disposes inside onProgress, the action is never run.
        if (d.isDisposed()) return;
        Action action_ = this.action;
        try {
            action_.run();
        } catch (Throwable ex) {
            Navigator2.throwIfFatal(ex);
            // Once disposed, the subscriber must get no signal, so the error goes to the global
            // RxJava error handler rather than being lost.
            if (d.isDisposed()) {
                io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(ex);
                return;
            }
            co.onError(ex);
            return;
        }
        if (d.isDisposed()) return;
        co.onComplete();
    }
}
