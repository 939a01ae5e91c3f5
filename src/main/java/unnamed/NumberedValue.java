/*
 * Exposes an integer number for each implementing value.
 */
package unnamed;

public interface NumberedValue {
    int getNumber();
}
