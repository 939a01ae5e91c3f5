/*
 * Abstract serializable subclass that only pins serialVersionUID to 1.
 */
package unnamed;

public abstract class SerializableBase extends SerializableBase2 {
    private static final long serialVersionUID = 1;
}
