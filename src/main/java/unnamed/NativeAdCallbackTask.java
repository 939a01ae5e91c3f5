/*
 * Runs later as a Runnable and makes one call to a static method of gc, passing the stored flag,
 * listener and ad. Mode 0 calls J, and any other mode calls B.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;

public final class NativeAdCallbackTask implements Runnable {
    public final int mode;
    public final boolean flag;
    public final MaxNativeAdListener listener;
    public final MaxAd ad;

    @Override
    public final void run() {
        int i = this.mode;
        boolean z = this.flag;
        MaxAd maxAd = this.ad;
        MaxNativeAdListener maxNativeAdListener = this.listener;
        switch (i) {
            case 0:
                com.applovin.impl.gc.J(z, maxNativeAdListener, maxAd);
                return;
            default:
                com.applovin.impl.gc.B(z, maxNativeAdListener, maxAd);
                return;
        }
    }

    /**
     * The parameter order differs from the field order: the flag comes first and the mode comes
     * last.
     */
    public NativeAdCallbackTask(boolean z, MaxNativeAdListener maxNativeAdListener, MaxAd maxAd, int i) {
        this.mode = i;
        this.flag = z;
        this.listener = maxNativeAdListener;
        this.ad = maxAd;
    }
}
