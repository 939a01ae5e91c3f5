/*
 * Exposes one eagerly created, shared AbstractSerialBase subclass instance as INSTANCE.
 */
package unnamed;

public final class SharedInstanceHolder extends AbstractSerialBase {

    public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();
}
