/*
 * Routes one hc.a callback to one of two static r0 methods, chosen by the mode fixed at
 * construction: 0 calls r0.n, any other value calls r0.v. Both receive the stored listener, target
 * and config followed by the callback argument cast to s0, so a non-s0 argument throws
 * ClassCastException.
 */
package unnamed;

public final class AppLovinCallbackTask implements com.applovin.impl.hc.a {
    public final int mode;
    public final com.applovin.impl.s0.a listener;
    public final com.applovin.impl.f9 target;
    public final com.applovin.impl.q5 config;

    public AppLovinCallbackTask(com.applovin.impl.s0.a aVar, com.applovin.impl.f9 f9Var, com.applovin.impl.q5 q5Var, int i) {
        this.mode = i;
        this.listener = aVar;
        this.target = f9Var;
        this.config = q5Var;
    }

    @Override // com.applovin.impl.hc.a
    public final void a(Object obj) {
        int i = this.mode;
        com.applovin.impl.f9 f9Var = this.target;
        com.applovin.impl.s0.a aVar = this.listener;
        com.applovin.impl.q5 q5Var = this.config;
        switch (i) {
            case 0:
                com.applovin.impl.r0.n(aVar, f9Var, q5Var, (com.applovin.impl.s0) obj);
                return;
            default:
                com.applovin.impl.r0.v(aVar, f9Var, q5Var, (com.applovin.impl.s0) obj);
                return;
        }
    }
}
