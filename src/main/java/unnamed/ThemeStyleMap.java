package unnamed;

/** Maps a ThemeStyle ordinal to its case number (1 to 3) in AccountPickerActivity's theme switch. */
public final class ThemeStyleMap {
    public static final int[] $SwitchMap$unnamed$ThemeStyle;

    static {
        int[] map = new int[ThemeStyle.values().length];
        map[ThemeStyle.BLACK.ordinal()] = 1;
        map[ThemeStyle.BLUE.ordinal()] = 2;
        map[ThemeStyle.REMOTE.ordinal()] = 3;
        $SwitchMap$unnamed$ThemeStyle = map;
    }
}
