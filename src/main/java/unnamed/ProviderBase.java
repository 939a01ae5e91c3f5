package unnamed;

/**
 * A source of one value, read with get() (the provider role of the classes that implement
 * MarkerInterface).
 */
public interface ProviderBase {
    Object get();
}
