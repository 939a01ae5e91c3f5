/*
 * Links a rotation wheel to the crop activity's GestureCropImageView. Gesture start and end call
 * straight into the view. Each scroll delta rotates the view's image matrix about the centre of
 * its rectangle s, then reports the angle taken from the whole matrix to the view's transform
 * listener, if one is set.
 */
package unnamed;

import android.graphics.Matrix;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

public final class CropRotationListener implements WheelScrollListener {
   public final UCropActivity activity;

   @Override
   public final void onGestureEnd() {
      this.activity.p.setImageToWrapCropBounds();
   }

   @Override
   public final void onGestureStart() {
      this.activity.p.h();
   }

   @Override
   public final void onRotate(float delta) {
      GestureCropImageView view = this.activity.p;
      // Scale the wheel delta down to a rotation angle
      delta /= 42.0F;
      // The pivot is the centre of rectangle s. After the existing scaling, a wheel delta of 84
      // turns the image by 2 degrees about that point.
      float centerX = view.s.centerX();
      float centerY = view.s.centerY();
      // A zero delta skips both the matrix update and the listener call.
      if (delta != 0.0F) {
         Matrix matrix = view.g;
         matrix.postRotate(delta, centerX, centerY);
         // The matrix is set back on the view after postRotate so the view uses the rotated
         // matrix.
         view.setImageMatrix(matrix);
         ImageTransformListener listener = view.j;
         if (listener != null) {
            // The listener gets the total angle read from the matrix, not the small delta just
            // applied.
            float angle = view.a(matrix);
            ((CropTransformHandler)listener).onRotate(angle);
         }
      }

   }

   public CropRotationListener(UCropActivity activity) {
      this.activity = activity;
   }
}
