/*
 * Callback that casts its argument to s0 and passes it, with the stored target, to one of seven
 * static r0 methods picked by kind: 0 G, 1 I, 2 i, 3 d0, 4 e0, 5 X, and anything else a0.
 */
package unnamed;

public final class DispatchCallback implements com.applovin.impl.hc.a {
    public final int kind;
    public final com.applovin.impl.s0.a target;

    public DispatchCallback(com.applovin.impl.s0.a target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(Object arg) {
        final int kind = this.kind;
        final com.applovin.impl.s0.a target = this.target;
        // The cast throws ClassCastException for any argument that is not an s0, before any method
        // is picked; null passes the cast.
        com.applovin.impl.s0 s0 = (com.applovin.impl.s0) arg;
        switch (kind) {
            case 0: {
                com.applovin.impl.r0.G(target, s0);
                return;
            }
            case 1: {
                com.applovin.impl.r0.I(target, s0);
                return;
            }
            case 2: {
                com.applovin.impl.r0.i(target, s0);
                return;
            }
            case 3: {
                com.applovin.impl.r0.d0(target, s0);
                return;
            }
            case 4: {
                com.applovin.impl.r0.e0(target, s0);
                return;
            }
            case 5: {
                com.applovin.impl.r0.X(target, s0);
                return;
            }
        }
        com.applovin.impl.r0.a0(target, s0);
    }
}
