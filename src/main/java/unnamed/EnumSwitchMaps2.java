/*
 * Fills two int tables at class load, one for PluralSampleType and one for PluralOperand, each
 * sized to its enum. INTEGER and DECIMAL get 1 and 2, and i, f, t, v and w get 1 to 5. Any other
 * constant keeps 0.
 */
package unnamed;

// Maps enum ordinals to the case indices used by switch statements.
public abstract class EnumSwitchMaps2 {
    public static final int[] $SwitchMap$unnamed$PluralSampleType = new int[PluralSampleType.values().length];
    public static final int[] $SwitchMap$unnamed$PluralOperand;

    static {
        // Each store has its own try, so a NoSuchFieldError for one constant leaves only that slot
        // at 0 and the remaining slots still fill.
        try {
            $SwitchMap$unnamed$PluralSampleType[PluralSampleType.INTEGER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PluralSampleType[PluralSampleType.DECIMAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$PluralOperand = new int[PluralOperand.values().length];
        try {
            $SwitchMap$unnamed$PluralOperand[PluralOperand.i.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PluralOperand[PluralOperand.f.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PluralOperand[PluralOperand.t.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PluralOperand[PluralOperand.v.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PluralOperand[PluralOperand.w.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
