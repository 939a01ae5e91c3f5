/*
 * Lookup array from DeliveryStatus ordinals to case numbers: DELIVERED gives 1, UNDELIVERED 2,
 * FAILURE 3, and any other constant keeps the default 0.
 */
package unnamed;

// Maps DeliveryStatus ordinals to switch case indices
public abstract class DeliveryStatusOrdinals {

	public static final int[] $SwitchMap$unnamed$DeliveryStatus = new int[DeliveryStatus.values().length];

	static {
		// Each store sits in its own try, so a constant missing at run time leaves only its own
		// slot at 0.
		try {
			$SwitchMap$unnamed$DeliveryStatus[DeliveryStatus.DELIVERED.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$DeliveryStatus[DeliveryStatus.UNDELIVERED.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$DeliveryStatus[DeliveryStatus.FAILURE.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
	}
	

}
