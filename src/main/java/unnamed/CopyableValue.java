/*
 * Field-less Cloneable whose clone is Object's shallow copy, with the checked exception wrapped.
 */
package unnamed;

public final class CopyableValue implements Cloneable {
    @Override
    public final CopyableValue clone() {
        try {
            return (CopyableValue) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
