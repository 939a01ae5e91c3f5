/*
 * Maps LoginType ordinals to case numbers 1 and 2 for switch statements. Any other constant stays
 * 0.
 */
package unnamed;

public abstract class LoginTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$LoginType = new int[LoginType.values ().length];

    static {

        // A NoSuchFieldError here is caught, so a missing constant leaves its slot 0 and class
        // loading still succeeds.
        try {
            LoginTypeSwitchMap.$SwitchMap$unnamed$LoginType[LoginType.MB_LOGIN.ordinal ()] = 1;
        } catch (final NoSuchFieldError ignored) {}
        try {
            LoginTypeSwitchMap.$SwitchMap$unnamed$LoginType[LoginType.AUTH_LOGIN.ordinal ()] = 2;
        } catch (final NoSuchFieldError ignored) {}
    }
}
