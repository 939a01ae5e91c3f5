package unnamed;

import com.applovin.mediation.ads.MaxInterstitialAd;

public final class InterstitialAdState
{
    public final Mutex mutex;
    public final long timeoutMillis;
    public MaxInterstitialAd ad;
    public String placement;
    public double ecpm;
    
    public InterstitialAdState() {
        super();
        this.mutex = Navigator2.newMutex();
        // Fixed 20-second timeout (20000 ms); ad, placement and ecpm start null or zero.
        this.timeoutMillis = 20000L;
    }
}
