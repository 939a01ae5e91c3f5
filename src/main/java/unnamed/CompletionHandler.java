/*
 * Shared stateless completable: each observer passed to complete goes straight to
 * NoOpDisposable.complete, and get always yields null.
 */
package unnamed;

public final class CompletionHandler extends BaseCompletable implements ProtoMarker {

    public static final CompletionHandler INSTANCE = new CompletionHandler();

    @Override
    public final void complete(DownstreamObserver downstreamObserver) {
        NoOpDisposable.complete(downstreamObserver);
    }

    @Override
    public final Object get() {
        return null;
    }
}
