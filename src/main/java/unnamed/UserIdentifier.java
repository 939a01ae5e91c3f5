/*
 * Value class wrapping one identifier string, from which its equality, hash and text form come.
 */
package unnamed;

public final class UserIdentifier extends AbstractUser {
    public final String identifier;

    public UserIdentifier(String str) {
        this.identifier = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractUser) {
            return this.identifier.equals(((UserIdentifier) ((AbstractUser) obj)).identifier);
        }
        return false;
    }

    @Override
    public final String toString() {
        return LayoutUtils.appendTwoStrings(new StringBuilder("User{identifier="), this.identifier, "}");
    }

    @Override
    public final int hashCode() {
        // The hash is the string's hash XOR 1000003, so equal identifiers always give equal
        // hashes, in line with equals.
        return this.identifier.hashCode() ^ 1000003;
    }
}
