/*
 * Carries an ad-view event to a listener later, as a Runnable: the listener, ad and view are
 * captured at construction and passed unchanged to one of three static methods on
 * com.applovin.impl.gc, chosen by mode.
 */
package unnamed;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;

public final class AdViewEventTask implements Runnable {
    public final AppLovinAdViewEventListener listener;
    public final AppLovinAd ad;
    public final AppLovinAdView adView;
    public final int mode;

    public AdViewEventTask(AppLovinAdViewEventListener adViewEventListener, AppLovinAd appLovinAd, AppLovinAdView appLovinAdView, int mode) {
        this.mode = mode;
        this.listener = adViewEventListener;
        this.ad = appLovinAd;
        this.adView = appLovinAdView;
    }

    public void run() {
        // Mode 0 calls g, mode 1 calls G, and every other value falls through to h.
        switch (mode) {
            case 0:
                com.applovin.impl.gc.g(listener, ad, adView);
                break;
            case 1:
                com.applovin.impl.gc.G(listener, ad, adView);
                break;
            default:
                com.applovin.impl.gc.h(listener, ad, adView);
                break;
        }
    }
}
