/*
 * Supplies an ObserverEntry through a single getSource call.
 */
package unnamed;

public interface SourceProvider {
    ObserverEntry getSource();
}
