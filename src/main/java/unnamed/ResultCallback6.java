/*
 * Callback that casts its result to s0 and passes it, with a stored listener, flag and id, to a
 * static method of r0: w when kind is 0, y otherwise. kind is the constructor's last argument.
 */
package unnamed;

public final class ResultCallback6 implements com.applovin.impl.hc.a {
    public final int kind;
    public final com.applovin.impl.s0.a listener;
    public final boolean flag;
    public final int id;

    @Override
    public final void a(final Object o) {
        switch (kind) {
            case 0: {
                com.applovin.impl.r0.w(listener, flag, id, (com.applovin.impl.s0)o);
                break;
            }
            default: {
                com.applovin.impl.r0.y(listener, flag, id, (com.applovin.impl.s0)o);
                break;
            }
        }
    }

    public ResultCallback6(final com.applovin.impl.s0.a listener, final boolean flag, final int id, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.flag = flag;
        this.id = id;
    }
}
