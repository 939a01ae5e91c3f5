package unnamed;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

/**
 * Loads one AppLovin native ad for an ad slot of AdManager and holds it (the native-ad role of the
 * merged ConfigHolder).
 */
public final class NativeAdLoader {
    public final Activity activity;
    public final MaxNativeAdListener listener;
    public final MaxNativeAdViewBinder binder;
    public Object extra;

    /**
     * The binder is required. With a null activity or an empty ad unit id nothing is loaded and
     * extra stays null, so isLoaded returns false, getNativeAdView returns null and destroyAd does
     * nothing.
     */
    public NativeAdLoader(Activity activity, String str, MaxNativeAdListener maxNativeAdListener, MaxNativeAdViewBinder maxNativeAdViewBinder) {
        Preconditions2.checkArgumentNotNull(maxNativeAdViewBinder, "maxNativeAdViewBinder");
        this.activity = activity;
        this.listener = maxNativeAdListener;
        this.binder = maxNativeAdViewBinder;
        if ((activity == null) || Preconditions2.areEqual(str, "")) {
            return;
        }
        NativeAdHolder nativeAdHolder = new NativeAdHolder();
        nativeAdHolder.adUnitId = str;
        nativeAdHolder.adView = new MaxNativeAdView(this.binder, this.activity);
        MaxNativeAdLoader maxAdLoader = new MaxNativeAdLoader(nativeAdHolder.adUnitId, this.activity);
        maxAdLoader.setNativeAdListener(new NativeAdLoadListener(nativeAdHolder, this, maxAdLoader));
        nativeAdHolder.loader = maxAdLoader;
        nativeAdHolder.loaded = false;
        maxAdLoader.loadAd(nativeAdHolder.adView);
        this.extra = nativeAdHolder;
    }

    public final boolean isLoaded() {
        NativeAdHolder nativeAdHolder = (NativeAdHolder) this.extra;
        return nativeAdHolder != null && nativeAdHolder.loaded;
    }

    /**
     * The timer is cancelled whenever a holder exists. The ad is destroyed only when both the ad
     * and the loader are present.
     */
    public final void destroyAd() {
        NativeAdHolder nativeAdHolder = (NativeAdHolder) this.extra;
        if (nativeAdHolder == null) {
            return;
        }
        kotlinx.coroutines.CoroutineScopeKt.cancel(nativeAdHolder.timer, null);
        MaxAd maxAd = nativeAdHolder.ad;
        MaxNativeAdLoader loader = nativeAdHolder.loader;
        if (maxAd != null && loader != null) {
            loader.destroy(maxAd);
        }
    }

    /**
     * Returns secondaryAdView, not the adView built in the constructor.
     */
    public final MaxNativeAdView getNativeAdView() {
        NativeAdHolder nativeAdHolder = (NativeAdHolder) this.extra;
        return nativeAdHolder == null ? null : nativeAdHolder.secondaryAdView;
    }
}
