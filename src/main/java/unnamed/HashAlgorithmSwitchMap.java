/*
 * Gives each SHA variant a fixed case number: SHA1 is 1, rising to SHA512 at 5.
 */
package unnamed;

// Ordinal lookup table for switches over HashAlgorithm
public abstract class HashAlgorithmSwitchMap {
    /**
     * Indexed by ordinal; any slot left unassigned stays 0, which no case number uses.
     */
    public static final int[] $SwitchMap$unnamed$HashAlgorithm = new int[HashAlgorithm.values().length];

    static {
        // Each assignment has its own try, so if a constant is absent at runtime only its slot
        // stays 0 and the rest are still filled.
        try {
            $SwitchMap$unnamed$HashAlgorithm[HashAlgorithm.SHA1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$HashAlgorithm[HashAlgorithm.SHA224.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$HashAlgorithm[HashAlgorithm.SHA256.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$HashAlgorithm[HashAlgorithm.SHA384.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$HashAlgorithm[HashAlgorithm.SHA512.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
