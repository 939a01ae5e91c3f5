package unnamed;

/**
 * How a first install is onboarded: the original flow or the overlay onboarding.
 */
public enum OnboardingMode {
    ORIGINAL,
    OVERLAY_ONBOARDING
}
