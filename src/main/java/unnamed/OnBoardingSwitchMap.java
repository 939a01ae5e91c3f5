package unnamed;

public abstract class OnBoardingSwitchMap {
    public static final int[] SWITCH_MAP;

    static {
        // Indexed by LaunchStep ordinal. ON_BOARDING maps to 1, and every other step stays 0.
        int[] map = new int[LaunchStep.values().length];
        try {
            map[LaunchStep.ON_BOARDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // The constant may be missing at runtime; leave the entry unset.
        }
        SWITCH_MAP = map;
    }
}
