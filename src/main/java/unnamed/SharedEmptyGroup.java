/*
 * Single shared instance of a GeneralUtils subclass that adds nothing of its own.
 */
package unnamed;

public final class SharedEmptyGroup extends GeneralUtils {
   public static final SharedEmptyGroup INSTANCE = new SharedEmptyGroup();
}
