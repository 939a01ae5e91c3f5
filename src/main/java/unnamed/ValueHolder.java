/*
 * Adds a getValue accessor returning an untyped Object to ValueSource2.
 */
package unnamed;

public interface ValueHolder extends ValueSource2 {
    Object getValue();
}
