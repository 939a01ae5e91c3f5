/*
 * Receives an object through callback a and forwards it, with the stored listener and key, to a
 * static r0 call. Kind 0 picks p and any other kind picks t, and the object is cast to s0 either
 * way.
 */
package unnamed;

public final class ResultDispatcher2 implements com.applovin.impl.hc.a {
    public final int kind;

    public final com.applovin.impl.s0.a listener;

    public final String key;

    public ResultDispatcher2(com.applovin.impl.s0.a aVar, String str, int i) {
        this.kind = i;
        this.listener = aVar;
        this.key = str;
    }

    @Override
    public final void a(Object obj) {
        switch (kind) {
            case 0:
                com.applovin.impl.r0.p(listener, key, (com.applovin.impl.s0) obj);
                return;

            default:
                com.applovin.impl.r0.t(listener, key, (com.applovin.impl.s0) obj);
        }
    }
}
