/*
 * A final subclass of AbstractSerialBase that adds no members of its own.
 */
package unnamed;

public final class SlotFallback extends AbstractSerialBase {
}
