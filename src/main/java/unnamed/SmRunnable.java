/*
 * Runnable that calls sm.f on the stored target when kind is 0, and sm.e for any other kind.
 */
package unnamed;

import com.applovin.impl.sm;

public final class SmRunnable implements Runnable {
    public final int kind;
    public final sm target;

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                sm.f(this.target);
                return;
            }
            default: {
                sm.e(this.target);
            }
        }
    }

    public SmRunnable(sm target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
