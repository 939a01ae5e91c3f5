/*
 * Subscribes the source to this object when run is called and forwards completion and errors to
 * downstream. The AtomicReference itself holds the upstream Disposable received in onProgress,
 * stored through DisposableHelper.setOnce. dispose releases both that reference and the separate
 * disposables holder.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnObserver extends AtomicReference implements CallbackListener, Disposable, Runnable {
    private static final long serialVersionUID = 7000911171163930287L;
    public final CallbackListener downstream;
    public final Observable source;
    public final DisposableHolder disposables;

    public SubscribeOnObserver(Observable source, CallbackListener downstream) {
        this.downstream = downstream;
        this.source = source;
        this.disposables = new DisposableHolder();
    }

    @Override
    public final void dispose() {
        // The reference held by this object is disposed before the holder.
        DisposableHelper.dispose(this);
        DisposableHolder disposables = this.disposables;
        DisposableHelper.dispose(disposables);
    }

    @Override
    public final void onProgress(Disposable disposable) {
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable error) {
        this.downstream.onError(error);
    }

    @Override
    public final void run() {
        // The source is subscribed only here, with this object as its listener, so no callback
        // reaches downstream until run is called.
        this.source.subscribe(this);
    }
}
