package unnamed;

/**
 * Entry order in getEntries() follows the declaration order, since the list is built from
 * values().
 */
public enum OnboardingState {
    ON_BOARDING,
    NOT_LOGIN,
    DEMO_TIME_OUT;

    public static TrackedList getEntries() {
        return $ENTRIES;
    }

    private static final TrackedList  $ENTRIES  =
            GeneralUtils.enumEntries(values());
}
