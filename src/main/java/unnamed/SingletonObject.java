/*
 * Stateless singleton whose instances all compare equal and share a class-based hash code, so any
 * instance matches INSTANCE in maps and sets.
 */
package unnamed;

public final class SingletonObject extends Singleton {
    public static final SingletonObject INSTANCE = new SingletonObject();

    public SingletonObject() {
    }

    @Override
    public int hashCode() {
        return SingletonObject.class.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SingletonObject;
    }
}
