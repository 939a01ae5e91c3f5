/*
 * Adapts a stored s0.a callback and index to the hc.a interface: a(Object) casts its argument to
 * s0 and passes callback, index and that value to one static method of r0, chosen by mode.
 */
package unnamed;

public final class CallbackAdapter implements com.applovin.impl.hc.a {

    public final int mode;
    public final com.applovin.impl.s0.a callback;
    public final int index;

    public CallbackAdapter(com.applovin.impl.s0.a callback, int index, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final void a(Object obj) {
        int mode = this.mode;
        com.applovin.impl.s0.a callback = this.callback;
        int index = this.index;
        // mode 0 calls f, 1 calls b0, 2 calls h and 3 calls F; any other value, such as 7 or -1,
        // falls to g. An argument that is not an s0 throws ClassCastException in every branch.
        switch (mode) {
            case 0:
                com.applovin.impl.r0.f(callback, index, (com.applovin.impl.s0) obj);
                return;
            case 1:
                com.applovin.impl.r0.b0(callback, index, (com.applovin.impl.s0) obj);
                return;
            case 2:
                com.applovin.impl.r0.h(callback, index, (com.applovin.impl.s0) obj);
                return;
            case 3:
                com.applovin.impl.r0.F(callback, index, (com.applovin.impl.s0) obj);
                return;
            default:
                com.applovin.impl.r0.g(callback, index, (com.applovin.impl.s0) obj);
                return;
        }
    }
}
