/*
 * needsUpdate is true if enabled is false or any other flag is set.
 */
package unnamed;

public final class ToggleFlags {
   public boolean enabled;
   public boolean pending;
   public boolean visible;
   public boolean locked;

   public final boolean needsUpdate() {
      return !this.enabled || this.pending || this.visible || this.locked;
   }
}
