/*
 * Maps AppStage ordinals to switch case numbers: ON_BOARDING maps to 1 and every other stage stays
 * 0.
 */
package unnamed;

public abstract class AppStageSwitchMap {
    public static final int[] $SwitchMap$unnamed$AppStage;

    static {
        int[] map = new int[AppStage.values().length];
        // The catch lets class setup go on if that enum constant is absent at runtime.
        try {
            map[AppStage.ON_BOARDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$AppStage = map;
    }
}
