/*
 * Provides static hooks taking an ad for close, show and enable changes; every body here is empty.
 */
package unnamed;

// START: AdHooks
public abstract class AdHooks
{
    public static void onAdClosed(com.applovin.impl.h8 ad) {
    }

    public static void onAdShown(com.applovin.impl.h8 ad) {
    }

    public static void setAdEnabled(com.applovin.impl.h8 ad, boolean flag) {
    }
}
// END: AdHooks
