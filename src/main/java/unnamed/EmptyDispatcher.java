/*
 * Subtype of NoOpBase that is shared as a singleton through INSTANCE.
 */
package unnamed;

public final class EmptyDispatcher extends NoOpBase {
   public static final EmptyDispatcher INSTANCE = new EmptyDispatcher();
}
