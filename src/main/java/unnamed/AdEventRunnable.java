/*
 * Defers one ad listener callback to whatever thread runs it. The constructor captures a flag, a
 * listener, an ad and an event code, and run picks one of six static gc methods by that code,
 * passing the three captured values unchanged.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public final class AdEventRunnable implements Runnable
{
    public final boolean flag;
    public final MaxAdListener adListener;
    public final MaxAd adInfo;
    public final int eventType;

    public AdEventRunnable(final boolean flag, final MaxAdListener adListener, final MaxAd cacheFactory, final int eventType) {
        this.eventType = eventType;
        this.flag = flag;
        this.adListener = adListener;
        adInfo = cacheFactory;
    }

    @Override
    public final void run() {
        // Codes 0 to 4 each have their own method. Any other code, negative or above 4, falls
        // through to M.
        switch ( eventType) {
            case 0:
                com.applovin.impl.gc.m( flag , adListener , adInfo );
                return;
            case 1:
                com.applovin.impl.gc.x( flag , adListener , adInfo );
                return;
            case 2:
                com.applovin.impl.gc.D( flag , adListener , adInfo );
                return;
            case 3:
                com.applovin.impl.gc.I( flag , adListener , adInfo );
                return;
            case 4:
                com.applovin.impl.gc.i( flag , adListener , adInfo );
                return;
            default:
                com.applovin.impl.gc.M(  flag , adListener , adInfo );
        }
    }
}
