/*
 * Three shared state constants that print as their labels; equals is not overridden, so two
 * instances with the same label are unequal.
 */
package unnamed;

public final class ServiceState {
   public final String label;
   public static final ServiceState ENABLED = new ServiceState("ENABLED");
   public static final ServiceState DISABLED = new ServiceState("DISABLED");
   public static final ServiceState DESTROYED = new ServiceState("DESTROYED");

   public ServiceState(String label) {
      this.label = label;
   }

   @Override
   public final String toString() {
      return this.label;
   }
}
