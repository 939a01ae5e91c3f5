/*
 * Mutable box for one string that starts as null, letting a value be set and read through a shared
 * reference.
 */
package unnamed;

public final class StringHolder {
    public String value = null;
}
