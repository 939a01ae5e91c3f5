/*
 * Runnable that passes a stored target and argument to one of two static methods on a, chosen by
 * the kind fixed at construction.
 */
package unnamed;

import com.applovin.impl.n5;
import com.applovin.impl.q1.a;

public final class ActionRunnable2 implements Runnable {
    public final int kind;
    public final a target;
    public final n5 argument;

    @Override
    public final void run() {
        // Kind 0 calls a.d, and every other value, negatives included, falls through to a.c.
        switch(this.kind) {
            case 0: {
                a.d(this.target, this.argument);
                return;
            }
            default: {
                a.c(this.target, this.argument);
            }
        }
    }

    public ActionRunnable2(a target, n5 argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
