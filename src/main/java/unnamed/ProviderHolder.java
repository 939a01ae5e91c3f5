/*
 * Holds one shared Provider, created when the class first initializes.
 */
package unnamed;

public abstract class ProviderHolder {
    public static final Provider DEFAULT_INSTANCE = new Provider();
}
