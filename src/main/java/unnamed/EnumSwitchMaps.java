/*
 * Builds arrays once, at class load, that translate Opacity and FitMode ordinals into small case
 * numbers starting at 1.
 */
package unnamed;

/**
 * Maps the ordinals of the Opacity and FitMode enums to the case numbers used in switches on them.
 */
public abstract class EnumSwitchMaps {

    public static final int[] $SwitchMap$unnamed$Opacity;
    public static final int[] $SwitchMap$unnamed$FitMode;

    static {
        int[] opacityMap = new int[Opacity.values().length];
        // Each store sits in its own try, so a constant missing at run time (NoSuchFieldError)
        // only leaves its slot at 0, which no case number uses.
        try {
            opacityMap[Opacity.UNCHANGED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            opacityMap[Opacity.TRANSLUCENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            opacityMap[Opacity.OPAQUE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$Opacity = opacityMap;
        int[] fitModeMap = new int[FitMode.values().length];
        try {
            fitModeMap[FitMode.FILL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            fitModeMap[FitMode.FIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$FitMode = fitModeMap;
    }

}
