/*
 * Immutable pair of a runtime type and its serialized type, usable as a hash key. Equality and
 * hashing cover both classes, and toString names both by their simple names.
 */
package unnamed;

import java.util.Objects;

public final class ClassPair {
    public final Class serializedType;
    public final Class type;

    public ClassPair(Class cls, Class cls2) {
        this.type = cls;
        this.serializedType = cls2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ClassPair)) {
            return false;
        }
        ClassPair classPair = (ClassPair) obj;
        // Order matters: a pair (A, B) is not equal to (B, A), because each field is compared only
        // with its counterpart.
        return classPair.type.equals(this.type) && classPair.serializedType.equals(this.serializedType);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.type, this.serializedType);
    }

    @Override
    public final String toString() {
        return this.type.getSimpleName() + " with serialization type: " + this.serializedType.getSimpleName();
    }
}
