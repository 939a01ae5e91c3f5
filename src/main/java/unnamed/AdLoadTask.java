/*
 * Defers one of two static calls on com.applovin.impl.sdk.l behind a Runnable, so it can be posted
 * to a thread or handler; mode 0 selects b and any other mode selects a, both getting the captured
 * manager, ad and context.
 */
package unnamed;

import android.content.Context;

public final class AdLoadTask implements Runnable {
    public final com.applovin.impl.sdk.l manager;
    public final com.applovin.impl.sdk.ad.b ad;
    public final Context context;
    public final int mode;

    public AdLoadTask(com.applovin.impl.sdk.l manager, com.applovin.impl.sdk.ad.b ad, Context context, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.ad = ad;
        this.context = context;
    }

    public void run() {
        switch (mode) {
            case 0:
                com.applovin.impl.sdk.l.b(manager, ad, context);
                break;
            default:
                com.applovin.impl.sdk.l.a(manager, ad, context);
                break;
        }
    }
}
