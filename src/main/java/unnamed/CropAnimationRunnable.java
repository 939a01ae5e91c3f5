/*
 * Animates a CropImageView by a fixed translation and an optional rotation with a cubic ease-out.
 * Each run works out progress from wall-clock time since construction, moves the view by only the
 * part still missing, and posts itself back on the view until the duration ends. The view is held
 * weakly, so a collected view ends the chain.
 */
package unnamed;

import android.graphics.RectF;

import com.yalantis.ucrop.view.CropImageView;

import java.lang.ref.WeakReference;

public final class CropAnimationRunnable implements Runnable {
   public final long duration;
   public final long startTime;
   public final float startCenterX;
   public final float startCenterY;
   public final float deltaX;
   public final float deltaY;
   public final float startAngle;
   public final float deltaAngle;
   public final boolean skipRotation;
   public final WeakReference viewRef;

   public CropAnimationRunnable(CropImageView view, long duration, float startCenterX, float startCenterY, float deltaX, float deltaY, float startAngle, float deltaAngle, boolean skipRotation) {
      this.viewRef = new WeakReference(view);
      this.duration = duration;
      this.startTime = System.currentTimeMillis();
      this.startCenterX = startCenterX;
      this.startCenterY = startCenterY;
      this.deltaX = deltaX;
      this.deltaY = deltaY;
      this.startAngle = startAngle;
      this.deltaAngle = deltaAngle;
      this.skipRotation = skipRotation;
   }

   @Override
   public final void run() {
      CropImageView view = (CropImageView)this.viewRef.get();
      if (view == null) {
         return;
      }
      long elapsed = System.currentTimeMillis() - this.startTime;
      long duration = this.duration;
      float current = Math.min(duration, elapsed);
      float total = duration;
      // progress runs from -1 at the start to 0 at the end; at half time it is -0.5, so eased is 1
      // - 0.125 = 0.875 of each delta.
      float progress = current / total - 1.0F;
      // Cubic ease-out factor
      float eased = progress * progress * progress + 1.0F;
      float offsetX = this.deltaX * eased + 0.0F;
      float offsetY = eased * this.deltaY + 0.0F;
      float angleOffset = Preconditions2.interpolate(current, this.deltaAngle, total);
      // Once elapsed reaches duration, current equals total, so the run neither moves the view nor
      // posts itself again, which ends the animation.
      if (current < total) {
         float[] center = view.d;
         // Subtracting how far view.d has moved from the start values makes each call apply only
         // the remaining step, not the full eased offset again.
         view.f(offsetX - (center[0] - this.startCenterX), offsetY - (center[1] - this.startCenterY));
         if (!this.skipRotation) {
            float angle = this.startAngle + angleOffset;
            RectF rect = view.s;
            // The angle passed to view.k is absolute (start angle plus the interpolated part),
            // about the centre of view.s.
            view.k(angle, rect.centerX(), rect.centerY());
         }

         if (!view.i(view.c)) {
            view.post(this);
         }
      }
   }
}
