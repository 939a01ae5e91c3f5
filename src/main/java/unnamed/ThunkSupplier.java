package unnamed;

/**
 * Zero-argument callback whose invoke() returns an untyped Object.
 */
public interface ThunkSupplier extends ObserverEntry {
    Object invoke();
}
