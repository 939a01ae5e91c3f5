/*
 * Stores a listener, an index and a time, and when a is called with an object, passes them with
 * that object cast to s0 to r0.j or r0.T. The constructor's parameter order picks the target:
 * (listener, int, long) sets kind 0 for j, and (listener, long, int) sets kind 1 for T.
 */
package unnamed;

public final class ListenerCallback implements com.applovin.impl.hc.a {

    public final int kind;
    public final com.applovin.impl.s0.a listener;
    public final int index;
    public final long timeUs;

    public ListenerCallback(com.applovin.impl.s0.a listener, int index, long timeUs) {
        this.kind = 0;
        this.listener = listener;
        this.index = index;
        this.timeUs = timeUs;
    }

    @Override // com.applovin.impl.hc.a
    public final void a(Object obj) {
        int kind = this.kind;
        int index = this.index;
        com.applovin.impl.s0.a listener = this.listener;
        long timeUs = this.timeUs;
        switch (kind) {
            case 0:
                com.applovin.impl.r0.j(listener, index, timeUs, (com.applovin.impl.s0) obj);
                return;
            default:
                com.applovin.impl.r0.T(listener, index, timeUs, (com.applovin.impl.s0) obj);
                return;
        }
    }

    public ListenerCallback(com.applovin.impl.s0.a listener, long timeUs, int index) {
        this.kind = 1;
        this.listener = listener;
        this.timeUs = timeUs;
        this.index = index;
    }
}
