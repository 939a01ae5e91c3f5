/*
 * Blocks a caller until a stream produces its first item, an error or completion. The latch starts
 * at one, and each of these signals counts it down. onNext keeps the first value and cancels
 * upstream, so later items are never requested.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class BlockingSingleSubscriber extends CountDownLatch implements Subscriber3 {

    public Object value;
    public Throwable error;
    public Subscription upstream;

    public BlockingSingleSubscriber() {
        super(1);
    }

    @Override
    public void onSubscribe(Subscription s) {
        if (SubscriptionValidation.validate(upstream, s)) {
            upstream = s;
            // Requests an unbounded amount, so the first item can arrive without further requests.
            s.request(Long.MAX_VALUE);
        }
    }

    @Override
    public void onNext(Object t) {
        if (value == null) {
            value = t;
            upstream.cancel();
            countDown();
        }
    }

    @Override
    public void onError(Throwable t) {
        if (value == null) {
            error = t;
        } else {
            // An error that arrives after a value is already stored goes to
            // DialogUtils.reportError and does not replace the result.
            DialogUtils.reportError(t);
        }
        countDown();
    }

    @Override
    public void onComplete() {
        countDown();
    }
}
