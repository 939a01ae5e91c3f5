/*
 * Two shared KeyParams constants, each built from the same empty-string argument.
 */
package unnamed;

public interface DefaultValues {
    public static final KeyParams emptyA = new KeyParams("");
    public static final KeyParams emptyB = new KeyParams("");
}
