/*
 * Base for sources that deliver to a CallbackListener. subscribe checks the observer and hands it
 * to the subclass's subscribeActual. subscribeDefault does the same with a new
 * DisposableCompletionObserver, and subscribeOn wraps this source and a scheduler in an
 * ObserverSource.
 */
package unnamed;

import java.util.Objects;

public abstract class Observable {
    public final DisposableCompletionObserver subscribeDefault() {
        DisposableCompletionObserver observer = new DisposableCompletionObserver();
        this.subscribe(observer);
        return observer;
    }

    public final void subscribe(CallbackListener completableObserver) {
        try {
            Objects.requireNonNull(completableObserver, "observer is null");

            try {
                this.subscribeActual(completableObserver);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                // Other throwables go through throwIfFatal and are reported, then rethrown as the
                // cause of a NullPointerException.
                AccountUtils.throwIfFatal(e);
                DialogFactory.reportError(e);
                NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                npe.initCause(e);
                throw npe;
            }

        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public final ObserverSource subscribeOn(Scheduler scheduler) {
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new ObserverSource(0, this, scheduler);
    }

    public abstract void subscribeActual(CallbackListener completableObserver);

    /**
     * The unchecked cast lets any throwable escape without a throws clause; the return type only
     * lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
