package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

/**
 * Listener of one ConfigHolder request: a loaded ad is kept in the holder (ad, the view it was
 * rendered into, loaded flag), a failed one leaves the holder unloaded; each event is passed on to
 * the loader's own listener.
 */
public final class NativeAdLoadListener extends MaxNativeAdListener {
    public final NativeAdHolder holder;
    public final ConfigHolder owner;
    public final MaxNativeAdLoader loader;

    public NativeAdLoadListener(NativeAdHolder holder, ConfigHolder owner, MaxNativeAdLoader loader) {
        this.holder = holder;
        this.owner = owner;
        this.loader = loader;
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView view, MaxAd ad) {
        holder.ad = ad;
        holder.secondaryAdView = view;
        holder.loaded = true;
        if (owner.secondary != null) {
            ((MaxNativeAdListener) owner.secondary).onNativeAdLoaded(view, ad);
        }
    }

    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        holder.loaded = false;
        if (owner.secondary != null) {
            ((MaxNativeAdListener) owner.secondary).onNativeAdLoadFailed(adUnitId, error);
        }
    }

    @Override
    public final void onNativeAdClicked(MaxAd ad) {
        if (owner.secondary != null) {
            ((MaxNativeAdListener) owner.secondary).onNativeAdClicked(ad);
        }
    }
}
