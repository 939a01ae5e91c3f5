/*
 * Reports single taps as handled, and reports flings as handled only while mode is 0; any other
 * mode returns whatever the base listener returns for a fling.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

/* Gesture listener that consumes single taps, and also flings when in mode 0. */
public final class ConsumingGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Read on every fling, so changing it takes effect at once; the no-argument constructor sets 0
     * and the one-int constructor sets 1, ignoring its argument.
     */
    public int mode;

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        switch (this.mode) {
            case 0:
                return true;
            default:
                return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    public ConsumingGestureListener() {
        this(0, 0);
    }

    public ConsumingGestureListener(int unused) {
        this(1, 0);
    }

    public ConsumingGestureListener(int mode, int unused) {
        super();
        this.mode = mode;
    }
}
