/*
 * Maps each PlayerState ordinal to case number 1, 2 or 3 for ENABLED, DISABLED and DESTROYED. Each
 * write catches NoSuchFieldError, so a missing constant leaves its slot at 0 instead of failing
 * class setup.
 */
package unnamed;

// Ordinal lookup table for switches over PlayerState.
public abstract class PlayerStateSwitchMap {
    public static final int[] $SwitchMap$unnamed$PlayerState = new int[PlayerState.values().length];

    static {
        try {
            $SwitchMap$unnamed$PlayerState[PlayerState.ENABLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PlayerState[PlayerState.DISABLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$PlayerState[PlayerState.DESTROYED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
