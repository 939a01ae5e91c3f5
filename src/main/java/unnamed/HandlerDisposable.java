/*
 * Cancels pending work: dispose removes queued postings of removeAction from owner.handler through
 * removeCallbacks, so calling it more than once does no harm.
 */
package unnamed;

public final class HandlerDisposable implements Disposable2 {
    public final HandlerHolder owner;
    public final Runnable removeAction;

    public HandlerDisposable(HandlerHolder owner, Runnable removeAction) {
        this.owner = owner;
        this.removeAction = removeAction;
    }

    @Override
    public final void dispose() {
        this.owner.handler.removeCallbacks(this.removeAction);
    }
}
