/*
 * Runnable that defers one of six static calls, chosen by kind, passing the stored target and
 * argument cast to the types that call expects. Kinds 0 to 4 each select a fixed call, and any
 * other value falls to the default call, which takes a Context and a String.
 */
package unnamed;

import android.content.Context;

import com.applovin.mediation.MaxError;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        // A kind that does not match the runtime types of target and argument fails here with a
        // ClassCastException, not at construction.
        switch (kind) {
            case 0:
                com.applovin.impl.wm.m((com.applovin.impl.wm) target, (MaxError) argument);
                return;
            case 1:
                com.applovin.impl.wq.a.b((com.applovin.impl.wq.a) target, (String) argument);
                return;
            case 2:
                com.applovin.impl.wq.a.h((com.applovin.impl.wq.a) target, (com.applovin.impl.xq) argument);
                return;
            case 3:
                com.applovin.impl.wq.a.g((com.applovin.impl.wq.a) target, (Exception) argument);
                return;
            case 4:
                com.applovin.impl.xm.i((com.applovin.impl.xm) target, (MaxError) argument);
                return;
            default:
                com.applovin.impl.yp.c((Context) target, (String) argument);
                return;
        }
    }

    /**
     * The constructor does no checking; operation, target and payload are only validated by the
     * casts in run.
     */
    public DispatchRunnable2(int operation, Object target, Object payload) {
        kind = operation;
        this.target = target;
        argument = payload;
    }
}
