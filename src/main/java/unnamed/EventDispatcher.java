/*
 * Adapts a single-method callback to one of four static calls on r0, picked by a type code fixed
 * at construction. Each call gets the stored target and argument plus the callback's value cast to
 * s0.
 */
package unnamed;

public final class EventDispatcher implements com.applovin.impl.hc.a {

    public final int type;

    public final com.applovin.impl.s0.a target;

    public final com.applovin.impl.n5 argument;

    public EventDispatcher(com.applovin.impl.s0.a target, int type, com.applovin.impl.n5 argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void a(Object value) {
        int type = this.type;
        com.applovin.impl.s0.a target = this.target;
        com.applovin.impl.n5 argument = this.argument;
        // Types 0, 1 and 2 select U, k and Y, and any other code falls to C; a value that is not
        // an s0 throws ClassCastException.
        switch (type) {
            case 0:
                com.applovin.impl.r0.U(target, argument, (com.applovin.impl.s0)value);
                return;
            case 1:
                com.applovin.impl.r0.k(target, argument, (com.applovin.impl.s0)value);
                return;
            case 2:
                com.applovin.impl.r0.Y(target, argument, (com.applovin.impl.s0)value);
                return;
            default:
                com.applovin.impl.r0.C(target, argument, (com.applovin.impl.s0)value);
        }
    }
}
