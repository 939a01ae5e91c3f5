/*
 * Observable that, on each subscription, wraps the downstream listener and the transformer sink in
 * a new SubscriptionObserver and subscribes it to the upstream source. The tolerate flag is always
 * false.
 */
package unnamed;

public final class SubscriptionEmitter extends Observable {
    public final EventSource source;
    public final Transformer sink;
    public final boolean tolerateNonConformingSink;

    public SubscriptionEmitter(UpstreamSource upstreamSource, TransformerImpl transformerImpl) {
        this.source = upstreamSource;
        this.sink = transformerImpl;
        this.tolerateNonConformingSink = false;
    }

    @Override
    public final void subscribeActual(CallbackListener callbackListener) {
        SubscriptionObserver subscriptionObserver = new SubscriptionObserver(callbackListener, this.sink, this.tolerateNonConformingSink);
        this.source.subscribe(subscriptionObserver);
    }
}
