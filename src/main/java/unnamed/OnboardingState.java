/*
 * Three onboarding states, also exposed as a Kotlin EnumEntries list built once from values().
 */
package unnamed;

public enum OnboardingState {
    ON_BOARDING,
    NOT_LOGIN,
    DEMO_TIME_OUT;

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final kotlin.enums.EnumEntries  $ENTRIES  =
            GeneralUtils.createEnumEntries(values());
}
