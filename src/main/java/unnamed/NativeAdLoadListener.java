package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

/**
 * Listener of one NativeAdLoader request: a loaded ad is kept in the holder (ad, the view it was
 * rendered into, loaded flag), a failed one leaves the holder unloaded; each event is passed on to
 * the loader's own listener.
 */
public final class NativeAdLoadListener extends MaxNativeAdListener {
    public final NativeAdHolder holder;
    public final NativeAdLoader owner;
    public final MaxNativeAdLoader loader;

    public NativeAdLoadListener(NativeAdHolder holder, NativeAdLoader owner, MaxNativeAdLoader loader) {
        this.holder = holder;
        this.owner = owner;
        this.loader = loader;
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView view, MaxAd ad) {
        holder.ad = ad;
        holder.secondaryAdView = view;
        holder.loaded = true;
        if (owner.listener != null) {
            owner.listener.onNativeAdLoaded(view, ad);
        }
    }

    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        holder.loaded = false;
        if (owner.listener != null) {
            owner.listener.onNativeAdLoadFailed(adUnitId, error);
        }
    }

    @Override
    public final void onNativeAdClicked(MaxAd ad) {
        if (owner.listener != null) {
            owner.listener.onNativeAdClicked(ad);
        }
    }
}
