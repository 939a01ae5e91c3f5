/*
 * Lookup tables that map each OutputPrefixType and KeyPrefixType constant's ordinal to a case
 * number from 1 to 4, in the order TINK, LEGACY, RAW, CRUNCHY, for use in switch statements.
 * Ordinals not set stay 0 and match none of those cases.
 */
package unnamed;

public abstract class PrefixTypeSwitchMaps {
    public static final int[] $SwitchMap$unnamed$OutputPrefixType = new int[OutputPrefixType.values().length];
    public static final int[] $SwitchMap$unnamed$KeyPrefixType;

    static {
        // Each entry has its own try, so a missing constant (NoSuchFieldError) skips only that
        // entry and leaves it 0.
        try {
            $SwitchMap$unnamed$OutputPrefixType[OutputPrefixType.TINK.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$unnamed$OutputPrefixType[OutputPrefixType.LEGACY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$unnamed$OutputPrefixType[OutputPrefixType.RAW.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$unnamed$OutputPrefixType[OutputPrefixType.CRUNCHY.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        // Sized from KeyPrefixType's own values, so the two tables can differ in length.
        $SwitchMap$unnamed$KeyPrefixType = new int[KeyPrefixType.values().length];

        try {
            $SwitchMap$unnamed$KeyPrefixType[KeyPrefixType.TINK.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$unnamed$KeyPrefixType[KeyPrefixType.LEGACY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$unnamed$KeyPrefixType[KeyPrefixType.RAW.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$unnamed$KeyPrefixType[KeyPrefixType.CRUNCHY.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
