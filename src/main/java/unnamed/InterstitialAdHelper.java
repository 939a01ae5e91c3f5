/*
 * Static pass-throughs that ask an InterstitialAdApi for its load-ad and show-ad config builders
 * and return them unchanged.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;
import com.facebook.ads.internal.api.InterstitialAdApi;

public abstract class InterstitialAdHelper {
   public static Ad.LoadConfigBuilder buildLoadConfig(InterstitialAdApi api) {
      return api.buildLoadAdConfig();
   }

   public static FullScreenAd.ShowConfigBuilder buildShowConfig(InterstitialAdApi api) {
      return api.buildShowAdConfig();
   }
}
