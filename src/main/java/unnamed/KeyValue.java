/*
 * Base type holding a fixed pair of string key and value.
 */
package unnamed;

public abstract class KeyValue {
    public final String key;
    public final String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
