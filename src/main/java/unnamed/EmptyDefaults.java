/*
 * Holds one shared instance of NoOpBase that adds nothing of its own.
 */
package unnamed;

public final class EmptyDefaults extends NoOpBase {
   public static final EmptyDefaults INSTANCE = new EmptyDefaults();
}
