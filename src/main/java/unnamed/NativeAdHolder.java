/*
 * Mutable container that groups a native ad with its loading state and views. Its only behaviour
 * is creating a main-dispatcher coroutine scope for each instance.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class NativeAdHolder {
    public MaxAd ad;
    public MaxNativeAdView adView;
    public MaxNativeAdView secondaryAdView;
    public String adUnitId;
    public boolean loaded;
    public MaxNativeAdLoader loader;
    public double revenue;
    public final kotlinx.coroutines.CoroutineScope timer = kotlinx.coroutines.CoroutineScopeKt.MainScope();

    public final long timeoutMs;

    public NativeAdHolder() {
        // Fixed at 20,000 ms, which is 20 seconds.
        timeoutMs = 20000L;
    }
}
