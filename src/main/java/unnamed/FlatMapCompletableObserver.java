/*
 * Observer that, on a success value, asks the mapper for a completable source, subscribes itself
 * to it, and forwards that source's completion or error downstream. It keeps the current upstream
 * Disposable in its own atomic reference, set on each onProgress, so one dispose call reaches
 * whichever stage is active.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Maps the success value into a completable and terminates when
 * that completable terminates.
 */
public final class FlatMapCompletableObserver extends AtomicReference<Disposable>
        implements TaskCallback, CompletableObserver, Disposable {

    private static final long serialVersionUID = -2177128922851101253L;

    public final CompletableObserver downstream;

    public final ErrorMapper mapper;

    public FlatMapCompletableObserver(CompletableObserver actual, ErrorMapper mapper) {
        this.downstream = actual;
        this.mapper = mapper;
    }

    @Override
    public final void onProgress(Disposable d) {
        DisposableHelper.replace(this, d);
    }

    @Override
    public final void onSuccess(Object value) {
        CompletableBase cs;

        try {
            // A null mapper result becomes an exception here, so it takes the same error path as a
            // mapper failure.
            cs = (CompletableBase) Objects.requireNonNull(mapper.apply(value), "The mapper returned a null CompletableSource");
        } catch (Throwable ex) {
            AccountUtils.throwIfFatal(ex);
            onError(ex);
            return;
        }

        // If dispose ran during the mapper call, the inner source is not subscribed and downstream
        // gets no terminal signal.
        if (!isDisposed()) {
            cs.subscribe(this);
        }
    }

    @Override
    public final void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public final void onComplete() {
        downstream.onComplete();
    }

    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }
}
