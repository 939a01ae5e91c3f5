/*
 * Holds the default theme apply target, fixed at class load.
 */
package unnamed;

public abstract class Constants {
    public static final ApplyTarget defaultTheme;

    static {
        defaultTheme = ApplyTarget.MainUI;
    }
}
