/*
 * Defers one static call, chosen by kind, that receives target, flag and time when run. Kind 0 and
 * kind 1 each call their own class, and every other kind falls to the third.
 */
package unnamed;

public final class DeferredCallRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final long time;
    public final boolean flag;

    public DeferredCallRunnable(Object obj, boolean flag, long time, int kind) {
        this.kind = kind;
        this.target = obj;
        this.flag = flag;
        this.time = time;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        long time = this.time;
        boolean flag = this.flag;
        Object target = this.target;
        // target must be an instance of the class that kind selects, or the cast throws
        // ClassCastException.
        switch (kind) {
            case 0:
                com.applovin.impl.sdk.q.b((com.applovin.impl.sdk.q) target, flag, time);
                return;
            case 1:
                com.applovin.impl.u9.G((com.applovin.impl.u9) target, flag, time);
                return;
            default:
                com.applovin.impl.v9.I((com.applovin.impl.v9) target, flag, time);
                return;
        }
    }
}
