package unnamed;

import android.view.ScaleGestureDetector;

import com.yalantis.ucrop.view.GestureCropImageView;

public final class CropScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public final GestureCropImageView cropView;

    public CropScaleListener(final GestureCropImageView gestureCropImageView) {
        this.cropView = gestureCropImageView;
    }

    @Override
    public final boolean onScale(final ScaleGestureDetector scaleGestureDetector) {

        float scaleFactor = scaleGestureDetector.getScaleFactor();
        final GestureCropImageView gestureCropImageView = this.cropView;
        gestureCropImageView.j(
                scaleFactor,
                gestureCropImageView.H,
                gestureCropImageView.I
        );

        // Returning true marks the event handled, so the detector resets its baseline and each
        // later factor is relative to this step rather than accumulated.
        return true;
    }
}
