/*
 * Holds a scope, a route and a cancellable flag, and when mapped wraps itself in a
 * CoroutineTaskBlock that it hands to Navigator3.runSuspending.
 */
package unnamed;

public final class CoroutineTask implements Mapper {
    public final boolean isCancellable;
    public final Scope scope;
    public final Route route;

    public CoroutineTask(Scope scope, Route route, boolean isCancellable) {
        this.scope = scope;
        this.route = route;
        this.isCancellable = isCancellable;
    }

    @Override
    public final Object map(Continuation2 continuation) {
        return Navigator3.runSuspending(new CoroutineTaskBlock(this), (ContinuationFrame) continuation);
    }
}
