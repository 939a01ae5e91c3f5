/*
 * Three named constants that print as their name; with no equals override, two variants are equal
 * only when they are the same object.
 */
package unnamed;

public final class PrefixVariant {
    public static final PrefixVariant TINK = new PrefixVariant("TINK");
    public static final PrefixVariant CRUNCHY = new PrefixVariant("CRUNCHY");
    public static final PrefixVariant NO_PREFIX = new PrefixVariant("NO_PREFIX");
    public final String name;

    public PrefixVariant(String name) {
        this.name = name;
    }

    public String toString() {
        return this.name;
    }
}
