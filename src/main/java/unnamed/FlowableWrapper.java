/*
 * Wraps a DownloadIndicatorSource as an EventSource and lets callers either subscribe or block for
 * its first value. subscribe passes Subscriber3 instances straight through and wraps any other
 * subscriber in a CheckedSubscriber, and both paths go through subscribeActual. blockingFirst
 * subscribes a BlockingSingleSubscriber, waits on it while its count is non-zero, then rethrows
 * its stored error or returns its stored value.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class FlowableWrapper implements EventSource {
    /**
     * Read once from the "rx3.buffer-size" system property, default 128, and raised to at least 1,
     * so 0 or -5 becomes 1.
     */
    public static final int BUFFER_SIZE;
    public final EventSource source;

    public FlowableWrapper(DownloadIndicatorSource songDownloadIndicator) {
        this.source = songDownloadIndicator;
    }

    @Override
    public final void subscribe(EventSubscriber subscriber) {
        if (subscriber instanceof Subscriber3) {
            subscribeActual((Subscriber3) subscriber);
            return;
        }
        subscribeActual(new CheckedSubscriber(subscriber));
    }

    public final Object blockingFirst() {
        BlockingSingleSubscriber blockingSingleSubscriber = new BlockingSingleSubscriber();
        subscribeActual(blockingSingleSubscriber);
        // A count already at 0 skips the wait.
        if (blockingSingleSubscriber.getCount() != 0) {
            try {
                blockingSingleSubscriber.await();
            }
            catch (InterruptedException e) {
                // On interruption the subscription field is set to CANCELLED before cancel runs,
                // and the InterruptedException leaves through ExceptionUtils.wrapOrThrow.
                lo4 subscription = blockingSingleSubscriber.resetProgress;
                blockingSingleSubscriber.resetProgress = SubscriptionState.CANCELLED;
                if (subscription != null) {
                    subscription.cancel();
                }
                throw ExceptionUtils.wrapOrThrow(e);
            }
        }
        // A stored error wins over any stored value.
        Throwable th = blockingSingleSubscriber.background;
        if (th != null) {
            throw ExceptionUtils.wrapOrThrow(th);
        }
        Object obj = blockingSingleSubscriber.onSubscribe;
        if (obj != null) {
            return obj;
        }
        // Reached when neither an error nor a value was stored.
        throw new NoSuchElementException();
    }

    // Only a NullPointerException may escape subscribe, so other failures are wrapped in one.
    public final void subscribeActual(Subscriber3 subscriber3) {
        try {
            this.source.subscribe(subscriber3);
        }
        catch (NullPointerException e) {
            throw e;
        }
        catch (Throwable th) {
            // Navigator2.throwIfFatal runs first; what it lets through is reported by
            // DialogUtils.reportError and then wrapped.
            Navigator2.throwIfFatal(th);
            DialogUtils.reportError(th);
            NullPointerException nullPointerException = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            nullPointerException.initCause(th);
            throw nullPointerException;
        }
    }

    static {
        BUFFER_SIZE = Math.max(1, Integer.getInteger("rx3.buffer-size", 128).intValue());
    }
}
