/*
 * Holds a table from AppState ordinals to case numbers, where BACKGROUND gives 1 and FOREGROUND
 * gives 2.
 */
package unnamed;

public abstract class AppStateSwitchMap {
    public static final int[] $SwitchMap$unnamed$AppState = new int[AppState.values().length];

    static {
        // A constant missing at run time is skipped, and its slot stays 0.
        try {
            $SwitchMap$unnamed$AppState[AppState.BACKGROUND.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$AppState[AppState.FOREGROUND.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
    }
}
