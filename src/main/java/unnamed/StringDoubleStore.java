/*
 * Synchronized store of double values by string key; resetToZero sets a key to 0.0, adding or
 * replacing it.
 */
package unnamed;

import java.util.HashMap;

public final class StringDoubleStore {

    public final HashMap values;

    public StringDoubleStore() {
        HashMap hashMap = new HashMap<>();
        this.values = hashMap;
    }

    public final synchronized void resetToZero(String str) {
        this.values.put(str, Double.valueOf(0.0d));
    }
}
