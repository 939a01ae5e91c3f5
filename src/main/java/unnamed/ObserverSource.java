/*
 * Builds one of two observer chains when subscribed, chosen by the id given at construction: id 0
 * subscribes upstream on a scheduler, any other id subscribes upstream through an error mapper.
 * The two stored objects are cast per branch, so their types must fit the id.
 */
package unnamed;

public final class ObserverSource extends Observable {
    public final int actionId;
    public final Object upstream;
    public final Object downstream;

    public ObserverSource(int actionId, Object upstream, Object downstream) {
        this.actionId = actionId;
        this.upstream = upstream;
        this.downstream = downstream;
    }

    @Override
    public final void subscribeActual(CallbackListener observer) {
        switch (this.actionId) {
            case 0:
                // The scheduler's task subscribes this observer to the upstream Observable.
                SubscribeOnObserver subscribeOnObserver = new SubscribeOnObserver((Observable) this.upstream, observer);
                // onProgress runs before scheduling, so the observer holds its disposable before
                // the scheduled subscribe can emit.
                observer.onProgress(subscribeOnObserver);
                // The disposable of the scheduled task goes into the observer's holder, so
                // disposing the observer also cancels the scheduled subscribe.
                Disposable disposable = ((Scheduler) this.downstream).scheduleDirect(subscribeOnObserver);
                DisposableHolder disposableHolder = subscribeOnObserver.disposables;
                // getClass() throws NullPointerException here if the holder is null, before
                // replace() is called.
                disposableHolder.getClass();
                DisposableHelper.replace(disposableHolder, disposable);
                return;
            default:
                // Here downstream must be an ErrorMapper and upstream an Observable2.
                FlatMapCompletableObserver flatMapCompletableObserver = new FlatMapCompletableObserver(observer, (ErrorMapper) this.downstream);
                // The observer receives onProgress before the upstream subscription starts.
                observer.onProgress(flatMapCompletableObserver);
                ((Observable2) this.upstream).subscribe(flatMapCompletableObserver);
                return;
        }
    }
}
