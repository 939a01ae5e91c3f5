/*
 * Declares the four callbacks a stream consumer implements: subscription, each item, completion
 * and error.
 */
package unnamed;

public interface Subscriber
{
    void onSubscribe(final Subscription p0);
    
    void onNext(final Object p0);
    
    void onComplete();
    
    void onError(final Throwable p0);
}
