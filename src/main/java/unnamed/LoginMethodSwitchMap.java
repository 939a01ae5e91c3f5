/*
 * Maps LoginMethod ordinals to switch case numbers: MB_LOGIN to 1 and AUTH_LOGIN to 2, while other
 * slots stay 0. A NoSuchFieldError is swallowed, so a constant that is missing at run time just
 * leaves its slot at 0.
 */
package unnamed;

public abstract class LoginMethodSwitchMap {
    public static final int[] $SwitchMap$unnamed$LoginMethod = new int[LoginMethod.values().length];

    static {
        try {
            $SwitchMap$unnamed$LoginMethod[LoginMethod.MB_LOGIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$LoginMethod[LoginMethod.AUTH_LOGIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
