/*
 * Maps KeyPrefixType ordinals to switch case numbers 1 to 4 (TINK, CRUNCHY, LEGACY, RAW); a
 * constant absent at run time leaves its slot at 0, since each store catches NoSuchFieldError.
 */
package unnamed;

public abstract class OutputPrefixTypeMap {
	public static final int[] $SwitchMap$unnamed$KeyPrefixType = new int[KeyPrefixType.values().length];

	static {
		try {
			$SwitchMap$unnamed$KeyPrefixType[KeyPrefixType.TINK.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$KeyPrefixType[KeyPrefixType.CRUNCHY.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$KeyPrefixType[KeyPrefixType.LEGACY.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$KeyPrefixType[KeyPrefixType.RAW.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
	}
}
