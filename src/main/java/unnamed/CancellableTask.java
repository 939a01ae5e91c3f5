/*
 * Marker interface that extends CancellableJob and declares no members of its own.
 */
package unnamed;

public interface CancellableTask extends CancellableJob {
}
