/*
 * Immutable wrapper that carries one Mapper2 value in its payload field.
 */
package unnamed;

public final class ValueBox {
    public ValueBox(Mapper2 value) {
        this.payload = value;
    }

    public final Mapper2 payload;
}
