/*
 * Returns true only when the player object is non-null, G() and E() both hold, and F() holds. When
 * D() also holds, B().A() and B().B() must be true too. Each failed check calls f() on the static
 * LOG, and f() runs once more before false is returned.
 */
package unnamed;

public final class PlaybackReadyCheck extends eh3 {
   public static final be LOG;
   public final vf player;

   static {
      LOG = be.d();
   }

   public PlaybackReadyCheck(vf player) {
      this.player = player;
   }

   @Override
   public final boolean isReady() {
      be logger = LOG;
      vf info = this.player;
      boolean ready = true;
      boolean valid = true;
      if (info == null) {
         logger.f();
         valid = false;
      } else if (!info.G()) {
         logger.f();
         valid = false;
      } else if (!info.E()) {
         logger.f();
         valid = false;
      } else if (info.F()) {
         // When D() is false, B() is never consulted and the object counts as valid.
         if (info.D()) {
            if (!info.B().A()) {
               logger.f();
               valid = false;
            } else if (!info.B().B()) {
               logger.f();
               valid = false;
            }
         }
      } else {
         logger.f();
         valid = false;
      }

      if (!valid) {
         logger.f();
         ready = false;
      }

      return ready;
   }
}
