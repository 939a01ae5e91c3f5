/*
 * Adapts an AppLovin callback to one of two static handlers in com.applovin.impl.r0. It forwards
 * the spec, placement, delay and interval captured at construction together with the ad it
 * receives.
 */
package unnamed;

public final class AdResultDispatcher implements com.applovin.impl.hc.a {
    public final int kind;
    public final com.applovin.impl.s0.a spec;
    public final String placement;
    public final long delayMillis;
    public final long intervalMillis;

    public AdResultDispatcher(com.applovin.impl.s0.a spec, String placement, long delayMillis, long intervalMillis, int kind) {
        this.kind = kind;
        this.spec = spec;
        this.placement = placement;
        this.delayMillis = delayMillis;
        this.intervalMillis = intervalMillis;
    }

    /**
     * Kind 0 calls W; every other kind calls c. The incoming object must be a
     * com.applovin.impl.s0, or the cast throws.
     */
    @Override // com.applovin.impl.hc.a
    public final void a(Object ad) {
        switch (this.kind) {
            case 0:
                com.applovin.impl.r0.W(this.spec, this.placement, this.delayMillis, this.intervalMillis, (com.applovin.impl.s0) ad);
                return;
            default:
                com.applovin.impl.r0.c(this.spec, this.placement, this.delayMillis, this.intervalMillis, (com.applovin.impl.s0) ad);
                return;
        }
    }
}
