/*
 * Starts a native ad load as soon as it is built, if it has an activity and a nonempty ad unit id,
 * and keeps that load's state in a NativeAdHolder stored in extra. The other methods read only
 * that holder: with none they return false or null, or do nothing. The loader's listener gets the
 * holder, this object and the loader.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

/**
 * Loads one AppLovin native ad for an ad slot of AdManager and holds it: primary the activity,
 * secondary the listener told of the load, tertiary the view binder, extra the NativeAdHolder of
 * the request. The library roles merged into this class stand in ConfigHolderInternals.
 */
public final class ConfigHolder {
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object extra;

    public ConfigHolder(Activity activity, String str, MaxNativeAdListener maxNativeAdListener, MaxNativeAdViewBinder maxNativeAdViewBinder) {
        Preconditions2.checkArgumentNotNull(maxNativeAdViewBinder, "maxNativeAdViewBinder");
        this.primary = activity;
        this.secondary = maxNativeAdListener;
        this.tertiary = maxNativeAdViewBinder;

        // With a null activity or an empty id the fields are set but extra stays null, so no
        // loader exists for destroyAd to touch.
        if ((activity == null) || Preconditions2.areEqual(str, "")) {
            return;
        }

        NativeAdHolder nativeAdHolder = new NativeAdHolder();
        nativeAdHolder.adUnitId = str;
        // The view is made before the loader because loadAd takes it as the target to load into.
        nativeAdHolder.adView = new MaxNativeAdView((MaxNativeAdViewBinder) this.tertiary, (Activity) this.primary);
        MaxNativeAdLoader maxAdLoader = new MaxNativeAdLoader(nativeAdHolder.adUnitId, (Activity) this.primary);
        // The listener is attached before loadAd so that any callback from this load has a
        // receiver.
        maxAdLoader.setNativeAdListener(new NativeAdLoadListener(nativeAdHolder, this, maxAdLoader));
        nativeAdHolder.loader = maxAdLoader;
        nativeAdHolder.loaded = false;
        maxAdLoader.loadAd(nativeAdHolder.adView);
        this.extra = nativeAdHolder;
        return;
    }

    public final void destroyAd() {
        NativeAdHolder nativeAdHolder = (NativeAdHolder) this.extra;
        if (nativeAdHolder == null) {
            return;
        }

        // The timer scope is cancelled whether or not an ad arrived, so this step runs before the
        // ad and loader checks.
        kotlinx.coroutines.CoroutineScopeKt.cancel(nativeAdHolder.timer, null);
        MaxAd maxAd = nativeAdHolder.ad;
        if (maxAd == null) {
            return;
        }
        MaxNativeAdLoader loader = nativeAdHolder.loader;
        if (loader == null) {
            return;
        }

        // Destroy runs only when both an ad and its loader are set.
        loader.destroy(maxAd);
        return;
    }

    public final MaxNativeAdView getNativeAdView() {
        NativeAdHolder nativeAdHolder = (NativeAdHolder) this.extra;
        if (nativeAdHolder == null) {
            return null;
        }
        // Reads secondaryAdView, a field apart from the adView given to loadAd in the constructor.
        MaxNativeAdView maxNativeAdView = nativeAdHolder.secondaryAdView;
        return maxNativeAdView;
    }

    public final boolean isLoaded() {
        NativeAdHolder nativeAdHolder = (NativeAdHolder) this.extra;
        if (nativeAdHolder == null) {
            return false;
        }
        return nativeAdHolder.loaded;
    }
}
