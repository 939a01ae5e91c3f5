/*
 * Runnable that calls one of two static methods on wq.a with a stored target, index and time. The
 * constructor decides which: arguments ordered (int, long) set kind 0, so run calls e, while
 * (long, int) sets kind 1, so run calls j. Swapping the argument order at a call site therefore
 * changes which method is invoked.
 */
package unnamed;

public final class DeferredCall2 implements Runnable {
    public final int kind;
    public final com.applovin.impl.wq.a target;
    public final int index;
    public final long timeMs;

    public DeferredCall2(final com.applovin.impl.wq.a target, final int index, final long timeMs) {
        kind = 0;
        this.target = target;
        this.index = index;
        this.timeMs = timeMs;
    }

    public DeferredCall2(final com.applovin.impl.wq.a target, final long timeMs, final int index) {
        kind = 1;
        this.target = target;
        this.timeMs = timeMs;
        this.index = index;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final com.applovin.impl.wq.a target = this.target;
        final long timeMs = this.timeMs;
        final int index = this.index;
        switch (kind) {
            case 0: {
                com.applovin.impl.wq.a.e(target, index, timeMs);
                break;
            }
            default: {
                com.applovin.impl.wq.a.j(target, index, timeMs);
                break;
            }
        }
    }
}
