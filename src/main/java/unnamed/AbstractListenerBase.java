/*
 * An empty abstract base that only marks its subclasses as Listener implementations.
 */
package unnamed;

public abstract class AbstractListenerBase implements Listener {}
