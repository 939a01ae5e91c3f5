/*
 * A ClassBinding for keyClass that also carries an int id.
 */
package unnamed;

public final class TypedKey extends ClassBinding {
    public final int id;

    public TypedKey(int id, Class keyClass) {
        super(keyClass);
        this.id = id;
    }
}
