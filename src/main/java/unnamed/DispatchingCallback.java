/*
 * Adapts a three-argument callback to one of two static handlers chosen by kind. Kind 0 passes the
 * flag and both values on with target cast to com.applovin.impl.fi.a. Every other kind casts
 * target to Runnable instead.
 */
package unnamed;

public final class DispatchingCallback implements com.applovin.impl.fi.b {
    public final int kind;
    public final Object target;

    public DispatchingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.applovin.impl.fi.b
    public final void a(boolean flag, Object first, Object second) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                com.applovin.impl.fi.b((com.applovin.impl.fi.a) target, flag, first, second);
                return;
            default:
                com.applovin.impl.fi.c((Runnable) target, flag, first, second);
                return;
        }
    }
}
