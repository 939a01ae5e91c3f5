/*
 * Runnable that, when run, records the overlay onboarding as finished by writing true under a
 * preference key, using the main page as context.
 */
package unnamed;

import lanmevia.mb32.MainPage;

/** Marks the overlay onboarding finished. */
public final class OnboardingCallback implements Runnable {
    public final OverlayOnboardingHelper helper;
    public final MainPage activity;

    public OnboardingCallback(OverlayOnboardingHelper helper, MainPage activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The key string must match the one read back elsewhere, or the finished flag will never
        // be seen.
        PreferenceCache.putBoolean(this.activity, "overlayonboardingfinished", true);
    }
}
