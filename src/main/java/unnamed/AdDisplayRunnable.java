/*
 * Runs one of two static gc calls with the stored display listener and ad, chosen by kind: kind 0
 * calls gc.C, and any other value calls gc.A.
 */
package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

public final class AdDisplayRunnable implements Runnable {

    public final int kind;
    public final AppLovinAdDisplayListener listener;
    public final AppLovinAd ad;

    public AdDisplayRunnable(AppLovinAdDisplayListener adDisplayListener, AppLovinAd ad,
                             int n) {
        this.kind = n;
        this.listener = adDisplayListener;
        this.ad = ad;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                com.applovin.impl.gc.A(listener, ad);
                return;
            case 0:
                com.applovin.impl.gc.C(listener, ad);
        }
    }
}
