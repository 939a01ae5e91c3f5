/*
 * Handles clicks in the crop screen of the given UCropActivity, with mode choosing the action:
 * picking an aspect ratio tile or swapping its values, undoing the current rotation, turning by 90
 * degrees, or passing the clicked view's id to the activity's n method. The rotation modes change
 * the matrix g of uCropActivity.p in place, apply it with setImageMatrix and report to the
 * listener held in j if there is one. Modes 0, 1 and 2 end with setImageToWrapCropBounds, so the
 * image is refitted after every change.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.CropImageView;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

import java.util.Iterator;

public final class CropClickListener implements View.OnClickListener {
    public final int mode;
    public final UCropActivity activity;

    public CropClickListener(UCropActivity uCropActivity, int i) {
        this.mode = i;
        this.activity = uCropActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        UCropActivity uCropActivity = this.activity;
        switch (i) {
            case 0:
                CropImageView cropImageView = uCropActivity.p;
                // The clicked view must be a ViewGroup whose first child is an
                // AspectRatioTextView; if that tile was already selected, the child's values are
                // swapped before g is applied as the target ratio.
                AspectRatioTextView aspectRatioTextView = (AspectRatioTextView) ((ViewGroup) view).getChildAt(0);
                if (view.isSelected()) {
                    float f = aspectRatioTextView.g;
                    if (f != 0.0f) {
                        // Swap the ratio's sides and recompute it
                        float f2 = aspectRatioTextView.i;
                        aspectRatioTextView.i = aspectRatioTextView.j;
                        aspectRatioTextView.j = f2;
                        // Example: with i at 4 and j at 3, the swap leaves i at 3 and j at 4, and
                        // g becomes 3 / 4 = 0.75; when g is 0 no swap happens, but e() still runs.
                        aspectRatioTextView.g = aspectRatioTextView.i / f2;
                    }
                    aspectRatioTextView.e();
                }
                cropImageView.setTargetAspectRatio(aspectRatioTextView.g);
                uCropActivity.p.setImageToWrapCropBounds();
                // Only a newly picked tile changes the selection: every tile in x is marked
                // selected exactly when it is the clicked view, which leaves one selected.
                if (!view.isSelected()) {
                    Iterator it = uCropActivity.x.iterator();
                    while (it.hasNext()) {
                        ViewGroup viewGroup = (ViewGroup) it.next();
                        viewGroup.setSelected(viewGroup == view);
                    }
                    return;
                }
                return;
            case 1:
                GestureCropImageView gestureCropImageView2 = uCropActivity.p;
                // Rotating by the negative of the current angle brings it back to zero, e.g. a
                // current angle of 30 gives postRotate(-30) about the center of rectangle s; an
                // angle already at 0 leaves the matrix alone.
                float f3 = -gestureCropImageView2.getCurrentAngle();
                RectF rectF = gestureCropImageView2.s;
                float centerX = rectF.centerX();
                float centerY = rectF.centerY();
                if (f3 != 0.0f) {
                    Matrix matrix = gestureCropImageView2.g;
                    matrix.postRotate(f3, centerX, centerY);
                    gestureCropImageView2.setImageMatrix(matrix);
                    ImageTransformListener transformListener = gestureCropImageView2.j;
                    if (transformListener != null) {
                        ((CropTransformCallback) transformListener).onRotate(gestureCropImageView2.a(matrix));
                    }
                }
                uCropActivity.p.setImageToWrapCropBounds();
                return;
            case 2:
                GestureCropImageView gestureCropImageView3 = uCropActivity.p;
                float f4 = 90;
                RectF rectF2 = gestureCropImageView3.s;
                float centerX2 = rectF2.centerX();
                float centerY2 = rectF2.centerY();
                if (f4 != 0.0f) {
                    Matrix matrix2 = gestureCropImageView3.g;
                    matrix2.postRotate(f4, centerX2, centerY2);
                    gestureCropImageView3.setImageMatrix(matrix2);
                    ImageTransformListener transformListener2 = gestureCropImageView3.j;
                    if (transformListener2 != null) {
                        ((CropTransformCallback) transformListener2).onRotate(gestureCropImageView3.a(matrix2));
                    }
                }
                uCropActivity.p.setImageToWrapCropBounds();
                return;
            default:
                if (!view.isSelected()) {
                    int id = view.getId();
                    Bitmap.CompressFormat format = UCropActivity.H;
                    uCropActivity.n(id);
                    return;
                }
                return;
        }
    }
}
