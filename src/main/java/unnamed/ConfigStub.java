/*
 * Holds a static onInit hook whose body is empty, so calling it does nothing.
 */
package unnamed;

public abstract class ConfigStub {
   public static void onInit() {
   }
}
