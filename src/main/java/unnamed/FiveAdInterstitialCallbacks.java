/*
 * Seven static hooks, one for each interstitial ad event: load, load failure, shown, click, close,
 * playback start and playback finish. Each takes the event listener and the ad. Every body is
 * empty, so a call to any of them returns at once, has no effect and keeps no state.
 */
package unnamed;

import com.elvovia.ad.FiveAdInterstitial;
import com.elvovia.ad.FiveAdInterstitialEventListener;

public abstract class FiveAdInterstitialCallbacks {
    public static void onAdLoaded(FiveAdInterstitialEventListener fiveAdInterstitialEventListener, FiveAdInterstitial fiveAdInterstitial) {}
    public static void onAdLoadFailed(FiveAdInterstitialEventListener fiveAdInterstitialEventListener, FiveAdInterstitial fiveAdInterstitial) {}
    public static void onAdShown(FiveAdInterstitialEventListener fiveAdInterstitialEventListener, FiveAdInterstitial fiveAdInterstitial)  {}
    public static void onAdClicked(FiveAdInterstitialEventListener fiveAdInterstitialEventListener, FiveAdInterstitial fiveAdInterstitial)  {}
    public static void onAdClosed(FiveAdInterstitialEventListener fiveAdInterstitialEventListener, FiveAdInterstitial fiveAdInterstitial)  {}
    public static void onAdPlayStarted(FiveAdInterstitialEventListener fiveAdInterstitialEventListener, FiveAdInterstitial fiveAdInterstitial) {}
    public static void onAdPlayFinished(FiveAdInterstitialEventListener fiveAdInterstitialEventListener, FiveAdInterstitial fiveAdInterstitial) {}

}
