/*
 * The constructor starts every ad loading at once, all sharing the manager as listener. isReady
 * and showAd scan the states in list order, so the earliest-listed ready unit wins; show simply
 * calls showAd.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.ArrayList;
import java.util.List;

/** One interstitial per ad unit id, loaded at once; the first ready one is shown. */
public final class InterstitialLoader {
    public final ArrayList<InterstitialAdState> states = new ArrayList<>();

    public InterstitialLoader(Activity activity, List<String> adUnitIds, AdManager manager) {
        for (String adUnitId : adUnitIds) {
            InterstitialAdState state = new InterstitialAdState();
            state.ad = new MaxInterstitialAd(adUnitId, activity);
            state.ad.setListener(manager);
            state.ad.loadAd();
            this.states.add(state);
        }
    }

    public final boolean isReady() {
        for (InterstitialAdState state : this.states) {
            if (state.ad != null && state.ad.isReady()) return true;
        }
        return false;
    }

    public final void showAd() {
        for (InterstitialAdState state : this.states) {
            if (state.ad != null && state.ad.isReady()) {
                state.ad.showAd();
                // Stops after the first ad shown, so one call shows at most one; if none is ready,
                // nothing happens.
                return;
            }
        }
    }

    public final void show() {
        showAd();
    }
}
