package unnamed;

import lanmevia.mb32.MainPage;

/**
 * The onboarding that introduces the floating (overlay) player on the main page: show() gives the
 * overlay hint; callback runs when the onboarding is over.
 */
public final class OverlayOnboardingHelper {
    public static OverlayOnboardingHelper instance;
    public final MainPage activity;
    public Runnable callback;

    public OverlayOnboardingHelper(MainPage activity) {
        this.activity = activity;
    }

    public static OverlayOnboardingHelper getInstance(MainPage activity) {
        if (instance == null || instance.activity != activity) {
            instance = new OverlayOnboardingHelper(activity);
        }
        return instance;
    }

    public final void show() {
        if (!AppUtils.showOverlayHint(this.activity) && this.callback != null) {
            this.callback.run();
        }
    }
}
