/*
 * Maps each Side ordinal to a case number from 1 to 4 for use in switch statements; any Side not
 * listed maps to 0.
 */
package unnamed;

public abstract class SideOrdinalMap {
    public static final int[] $SwitchMap$unnamed$Side;

    static {
        int[] iArr = new int[Side.values().length];
        iArr[Side.START.ordinal()] = 1;
        iArr[Side.LEFT.ordinal()] = 2;
        iArr[Side.END.ordinal()] = 3;
        iArr[Side.RIGHT.ordinal()] = 4;
        $SwitchMap$unnamed$Side = iArr;
    }
}
