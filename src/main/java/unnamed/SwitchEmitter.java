/*
 * Observable that subscribes to its upstream in one of two ways, chosen by kind.
 */
package unnamed;

public final class SwitchEmitter extends Observable2 {
    public final int kind;
    public final Observable2 upstream;
    public final Scheduler transformer;

    @Override
    public final void subscribeInternal(TaskCallback callback) {
        int kind = this.kind;
        Observable2 upstream = this.upstream;
        Scheduler transformer = this.transformer;
        switch (kind) {
            case 0:
                // Kind 0 subscribes at once, wrapping the downstream callback and the scheduler in
                // a ForwardingObserver.
                upstream.safeSubscribe(new ForwardingObserver(callback, transformer));
                return;
            default:
                // Every other kind first hands the wrapper to the callback, then schedules the
                // wrapper on the scheduler. The Disposable returned by scheduling goes into the
                // wrapper's holder.
                ObserverWrapper observerWrapper = new ObserverWrapper(upstream, callback);
                callback.onProgress(observerWrapper);
                Disposable scheduled = transformer.scheduleDirect(observerWrapper);
                DisposableHolder disposableHolder = observerWrapper.disposable;
                disposableHolder.getClass();
                DisposableHelper.replace(disposableHolder, scheduled);
                return;
        }
    }

    public SwitchEmitter(Observable2 observable, Scheduler scheduler, int i) {
        this.kind = i;
        this.upstream = observable;
        this.transformer = scheduler;
    }
}
