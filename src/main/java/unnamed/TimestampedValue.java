/*
 * Mutable pair of a long timestamp and a string that starts empty.
 */
package unnamed;

public final class TimestampedValue {

    public long timestamp;
    public String value = "";
}
