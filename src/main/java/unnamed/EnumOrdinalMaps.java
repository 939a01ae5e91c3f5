/*
 * Holds lookup tables, filled once in the static block, that map Alignment and Side ordinals to
 * case numbers for switch statements; an entry left at 0 matches no case.
 */
package unnamed;

public abstract class EnumOrdinalMaps {
    public static final int[] $SwitchMap$unnamed$Alignment = new int[Alignment.values().length];
    public static final int[] $SwitchMap$unnamed$Side;

    static {
        // Each store is wrapped so that a constant missing from the enum at run time raises
        // NoSuchFieldError, which skips only that entry and lets class setup finish.
        try {
            $SwitchMap$unnamed$Alignment[Alignment.END.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$Alignment[Alignment.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$Side = new int[Side.values().length];
        try {
            $SwitchMap$unnamed$Side[Side.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$Side[Side.BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$Side[Side.LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$Side[Side.RIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
