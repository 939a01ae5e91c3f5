/*
 * Empty final subclass of StateEvent that adds no state or behavior of its own.
 */
package unnamed;

public final class DefaultStateEvent extends StateEvent {
}
