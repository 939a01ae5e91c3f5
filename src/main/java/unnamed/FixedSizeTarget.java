/*
 * Base target whose size is fixed at 300 by 300 in the constructor. getSize checks the pair with
 * HashConstants.isValidDimensions and reports it to the callback at once, throwing
 * IllegalArgumentException if the check fails. removeCallback does nothing because getSize answers
 * synchronously.
 */
package unnamed;

public abstract class FixedSizeTarget extends xr {
   public final int height;
   public final int width;

   public FixedSizeTarget() {
      this.width = 300;
      this.height = 300;
   }

   @Override
   public final void getSize(xe4 callback) {
      int width = this.width;
      int height = this.height;
      // With the fixed 300 values this check passes, so the exception path matters only if the
      // fields are given other values.
      if (HashConstants.isValidDimensions(width, height)) {
         ((ee4)callback).m(width, height);
      } else {
         throw new IllegalArgumentException(DrawableUtils.concatMixedValues("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: ", width, " and height: ", height, ", either provide dimensions in the constructor or call override()"));
      }
   }

   @Override
   public final void removeCallback(xe4 callback) {
   }
}
