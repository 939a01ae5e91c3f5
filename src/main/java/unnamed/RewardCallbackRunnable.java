/*
 * Runs one AppLovin reward-listener callback later, with the listener, ad and map given at
 * construction: kind 0 goes to gc.j, kind 1 to gc.u and any other kind to gc.l.
 */
package unnamed;

import com.applovin.impl.gc;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Map;

public final class RewardCallbackRunnable implements Runnable {
   public final int kind;
   public final AppLovinAdRewardListener listener;
   public final AppLovinAd ad;
   public final Map map;

   public RewardCallbackRunnable(AppLovinAdRewardListener listener, AppLovinAd ad, Map map, int kind) {
      this.kind = kind;
      this.listener = listener;
      this.ad = ad;
      this.map = map;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      AppLovinAdRewardListener listener = this.listener;
      Map map = this.map;
      AppLovinAd ad = this.ad;
      switch(kind) {
      case 0:
         gc.j(listener, ad, map);
         return;
      case 1:
         gc.u(listener, ad, map);
         return;
      default:
         gc.l(listener, ad, map);
      }
   }
}
