/*
 * Pinch-zoom callback that forwards each finite scale step, together with its focus point, to the
 * image view state held by the host's listener.
 */
package unnamed;

import android.view.ScaleGestureDetector;

public final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final TouchGestureHandler host;

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        // Returning false leaves the event unhandled, so ScaleGestureDetector keeps accumulating
        // movement until a later event is handled.
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
            return false;
        }
        TouchGestureHandler touchGestureHandler = this.host;
        GestureListener imageViewState = touchGestureHandler.listener;
        float focusX = detector.getFocusX();
        float focusY = detector.getFocusY();
        ((ImageViewState) imageViewState).zoomAt(scaleFactor, focusX, focusY);
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    public ScaleListener(TouchGestureHandler touchGestureHandler) {
        this.host = touchGestureHandler;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
    }
}
