/*
 * Abstract base combining MiscUtils with Encodable; its constructor ignores the boolean.
 */
package unnamed;

public abstract class FlagBase extends MiscUtils implements Encodable {
    public FlagBase(boolean z) {
    }
}
