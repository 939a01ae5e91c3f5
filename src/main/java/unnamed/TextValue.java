/*
 * StateEvent that carries a single String, fixed at construction.
 */
package unnamed;

public final class TextValue extends StateEvent {
    public final String value;
    
    public TextValue(final String value) {
        this.value = value;
    }
}
