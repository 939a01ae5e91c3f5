/*
 * Runnable that calls kb.a on the stored target when kind is 0, and kb.f for any other kind.
 */
package unnamed;

import com.applovin.impl.kb;

public final class KbTaskRunnable implements Runnable {
    public final int kind;
    public final kb target;

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                kb.a(this.target);
                return;
            }
            default: {
                kb.f(this.target);
            }
        }
    }

    public KbTaskRunnable(kb target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
