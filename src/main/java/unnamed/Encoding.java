/*
 * Immutable value naming an encoding, with equality, hashing and text form all based on the name
 * alone.
 */
package unnamed;

public final class Encoding {

    public final String name;

    public Encoding(String name) {
        // A null name is refused here, so equals, hashCode and toString can use it without checks.
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) obj).name);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Equal names give equal hashes, because the same constant is XORed with the name's hash.
        return 1000003 ^ this.name.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return LayoutUtils.appendTwoStrings(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
