/*
 * Named base with an empty name whose size is always 4.
 */
package unnamed;

public final class EmptyNameSizeProvider extends AbstractNamedBase {
   public EmptyNameSizeProvider() {
      super("");
   }

   @Override
   public final long size() {
      return 4L;
   }
}
