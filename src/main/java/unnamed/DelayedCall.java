/*
 * Defers one call on a B target. run passes the stored long and double to one of eleven target
 * methods, picked by the selector, so this one Runnable type can stand for any of those calls when
 * it is posted.
 */
package unnamed;

import com.elvovia.ad.internal.B;

public final class DelayedCall implements Runnable {
   /**
    * Values 0 to 9 each map to their own method; anything else runs h.
    */
   public final int selector;
   public final B target;
   public final long time;
   /**
    * Passed unchanged as the second argument to whichever method runs.
    */
   public final double ratio;

   public DelayedCall(B target, long time, double ratio, int selector) {
      this.selector = selector;
      this.target = target;
      this.time = time;
      this.ratio = ratio;
   }

   public final void run() {
      int selector = this.selector;
      B target = this.target;
      double ratio = this.ratio;
      long time = this.time;
      switch (selector) {
         case 0:
            target.e(time, ratio);
            break;
         case 1:
            target.a(time, ratio);
            break;
         case 2:
            target.b(time, ratio);
            break;
         case 3:
            target.i(time, ratio);
            break;
         case 4:
            target.f(time, ratio);
            break;
         case 5:
            target.g(time, ratio);
            break;
         case 6:
            target.c(time, ratio);
            break;
         case 7:
            target.j(time, ratio);
            break;
         case 8:
            target.d(time, ratio);
            break;
         case 9:
            target.k(time, ratio);
            break;
         default:
            target.h(time, ratio);
      }

   }
}
