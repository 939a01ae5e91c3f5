package unnamed;

import com.yalantis.ucrop.view.CropImageView;
import com.yalantis.ucrop.view.GestureCropImageView;

import java.lang.ref.WeakReference;

/**
 * Runnable that animates a zoom of the crop image.
 */
public final class CropAnimation implements Runnable {

    public final WeakReference<CropImageView> mCropImageView;

    public final float mCenterY;

    public final float mCenterX;

    public final float mDeltaScale;

    public final float mStartScale;

    public final long mStartTimeMs;

    public final long mDurationMs;

    /**
     * The start time is taken here, so any delay before the first run counts toward the 200 ms
     * duration.
     */
    public CropAnimation(GestureCropImageView cropImageView, float startScale, float deltaScale,
        float centerX, float centerY) {
        mCropImageView = new WeakReference<>(cropImageView);
        mStartTimeMs = System.currentTimeMillis();
        mDurationMs = 200;

        mStartScale = startScale;
        mDeltaScale = deltaScale;
        mCenterX = centerX;
        mCenterY = centerY;
    }

    @Override
    public final void run() {
        CropImageView cropImageView = mCropImageView.get();
        // The view is held weakly, so the animation stops quietly once the view is gone.
        if (cropImageView == null) {
            return;
        }

        long currentMs = System.currentTimeMillis();
        long elapsedMs = currentMs - mStartTimeMs;

        // elapsed time, capped at the duration
        float t = Math.min(mDurationMs, elapsedMs);
        float ratio = Preconditions2.interpolate(t, mDeltaScale, mDurationMs);

        // Each frame reposts itself until 200 ms have passed. The final frame does not call zoomInImage and
        // instead snaps the image to the crop bounds.
        if (t < mDurationMs) {
            cropImageView.zoomInImage(mStartScale + ratio, mCenterX, mCenterY);
            cropImageView.post(this);
        } else {
            cropImageView.setImageToWrapCropBounds();
        }
    }
}
