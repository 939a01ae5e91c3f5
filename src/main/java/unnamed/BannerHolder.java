package unnamed;

import android.app.Activity;
import android.view.View;

import com.applovin.mediation.ads.MaxAdView;

/** The main page's banner: one ad view whose load results go to AdManager. */
public final class BannerHolder {
    public final MaxAdView adView;
    public final View view;
    public boolean canShow = true;

    public BannerHolder(Activity activity, AdManager manager) {
        this.adView = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", activity);
        this.adView.setListener(manager);
        this.view = this.adView;
        this.adView.loadAd();
    }
}
