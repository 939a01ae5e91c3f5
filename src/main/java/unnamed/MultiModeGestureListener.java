package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import lanmevia.mb32.fragments.SongFragment;

/**
 * One listener serves several targets. The mode decides both the behaviour and the runtime type
 * that target is cast to. The library roles (modes 0 to 2: a long-press image view, the
 * drag-sort list's fling and the crop view's double tap and scroll) are in
 * MultiModeGestureListenerInternals.
 */
public final class MultiModeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final Object target;
    public int mode;

    public MultiModeGestureListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public MultiModeGestureListener(CarouselAdapter target) {
        this(target, 3);
    }

    public MultiModeGestureListener(SongListAdapter target) {
        this(target, 4);
    }

    public MultiModeGestureListener(SongFragment target) {
        this(target, 5);
    }

    @Override
    public final boolean onContextClick(MotionEvent e) {
        // Mode 5 consumes context clicks; other modes use the default.
        switch (mode) {
            case 5:
                return true;
            default:
                return super.onContextClick(e);
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        switch (mode) {
            // Modes 3 to 5 consume single taps.
            case 3:
            case 4:
            case 5:
                return true;
            default:
                return super.onSingleTapUp(e);
        }
    }
}
