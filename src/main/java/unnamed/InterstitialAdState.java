/*
 * Holds the state of one interstitial ad slot: the loaded MaxInterstitialAd, its placement and
 * eCPM, a pending load job, and a mutex that starts unlocked to serialize work on the slot. The
 * timeout is fixed at 20000 ms, which is 20 seconds.
 */
package unnamed;

import com.applovin.mediation.ads.MaxInterstitialAd;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class InterstitialAdState
{
    public final Mutex mutex;
    public final long timeoutMillis;
    public MaxInterstitialAd ad;
    public String placement;
    public double ecpm;
    /** The slot's pending load, cancelled before its ad is destroyed. */
    public kotlinx.coroutines.Job job;
    
    public InterstitialAdState() {
        super();
        this.mutex = MutexKt.Mutex(false);
        this.timeoutMillis = 20000L;
    }
}
