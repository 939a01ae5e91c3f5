/*
 * Abstract subclass of BitmapUtils that declares no members of its own.
 */
package unnamed;

public abstract class AbstractHolder extends BitmapUtils {
}
