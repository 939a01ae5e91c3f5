/*
 * Built once at class load: an array indexed by LoginType ordinal in which MB_LOGIN maps to 1,
 * AUTH_LOGIN to 2 and every other constant to 0. A missing constant leaves only its own entry
 * unset.
 */
package unnamed;

// Maps LoginType ordinals to switch case labels.
public abstract class LoginTypeOrdinalMap {
    public static final int[] $SwitchMap$unnamed$LoginType;

    static {
        int[] ordinals = new int[LoginType.values().length];
        try {
            ordinals[LoginType.MB_LOGIN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[LoginType.AUTH_LOGIN.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$unnamed$LoginType = ordinals;
    }
}
