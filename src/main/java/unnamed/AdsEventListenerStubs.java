/*
 * Static methods with empty bodies, each taking an ads-loader event listener plus that event's
 * arguments; calling any of them does nothing to the listener or the arguments.
 */
package unnamed;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.upstream.DataSpec;

public abstract class AdsEventListenerStubs {

    /**
     * The error and data spec are ignored: nothing is forwarded, logged or rethrown.
     */
    public static void onAdLoadError(AdsLoader.EventListener adsEventListener, AdsMediaSource.AdLoadException adLoadException, DataSpec dataSpec) {
    }

    public static void onAdPlaybackStateUpdated(AdsLoader.EventListener adsEventListener, AdPlaybackState adPlaybackState) {
    }
    
    public static void onAdsLoaderRelease(AdsLoader.EventListener adsEventListener) {
    }
    
    public static void onAdsLoaderStart(AdsLoader.EventListener adsEventListener) {
    }
}
