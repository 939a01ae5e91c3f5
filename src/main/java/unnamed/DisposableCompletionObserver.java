/*
 * Completion observer that keeps its upstream Disposable in the inherited atomic reference and
 * marks itself disposed when the source finishes. It has no error callback of its own, so it
 * forwards any error to the global RxJava error handler.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableCompletionObserver extends AtomicReference implements CallbackListener, Disposable {
    private static final long serialVersionUID = -7545121636549663526L;

    @Override // unnamed.Disposable
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override // unnamed.CallbackListener
    public final void onComplete() {
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override // unnamed.CallbackListener
    public final void onError(Throwable th) {
        lazySet(DisposableHelper.DISPOSED);
        // The error is wrapped in OnErrorNotImplementedException, which marks it as not handled by
        // a subscriber.
        io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(new OnErrorNotImplementedException(th));
    }

    @Override // unnamed.CallbackListener
    public final void onProgress(Disposable disposable) {
        // Registers the upstream handle through DisposableHelper.setOnce, so that dispose() can
        // later act on it.
        DisposableHelper.setOnce(this, disposable);
    }
}
