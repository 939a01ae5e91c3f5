/*
 * A GestureDetector listener whose behavior on each gesture is chosen by the integer mode, with
 * target holding the object that mode acts on. Mode 0 passes long presses to an ImageViewState's
 * long-click listener. Mode 1 handles flings for a DragState tied to a DragSortListView. Mode 2
 * zooms a GestureCropImageView on double tap and pans it on scroll. Each gesture a mode does not
 * handle falls through to the SimpleOnGestureListener default. Each branch casts target without
 * checking it, so a target whose type does not match mode throws ClassCastException on the first
 * gesture that mode handles.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.mobeta.android.dslv.DragSortListView;
import com.yalantis.ucrop.view.GestureCropImageView;

/**
 * Library-internal roles that R8 merged into MultiModeGestureListener (mode 0: a long-press image
 * view, mode 1: DragSortListView's fling, mode 2: uCrop's GestureCropImageView double tap and
 * scroll). Moved here unchanged when MultiModeGestureListener was split by role; only the class
 * name differs. This class is not part of the build.
 */
public final class MultiModeGestureListenerInternals extends GestureDetector.SimpleOnGestureListener {
    /**
     * Cast per mode to ImageViewState (0), DragState (1) or GestureCropImageView (2); the type is
     * never checked before the cast.
     */
    public final Object target;
    /**
     * Not final and read on every callback, so assigning it changes how later gestures are
     * handled.
     */
    public int mode;

    public MultiModeGestureListenerInternals(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Crop views always get mode 2, which enables the double-tap and scroll branches.
     */
    public MultiModeGestureListenerInternals(GestureCropImageView target) {
        this(target, 2);
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        switch (mode) {
            case 0:
                return false;
            case 1:
                DragState dragState = (DragState) target;
                // Nothing happens unless dragging is enabled and a fling is still pending.
                if (dragState.dragEnabled && dragState.flingPending) {
                    DragSortListView dslv = dragState.listView;
                    int w = dslv.getWidth();
                    // The offset limit is a fifth of the list width. For example, width 1000 gives
                    // 200: a rightward fling faster than 500 counts only if offsetX > -200, and a
                    // leftward one faster than -500 only if offsetX < 200.
                    int minPos = w / 5;
                    if (velocityX > 500.0f) {
                        if (dragState.offsetX > -minPos) {
                            dslv.g0 = true;
                            dslv.u(velocityX, true);
                        }
                    } else if (velocityX < -500.0f) {
                        if (dragState.offsetX < minPos) {
                            dslv.g0 = true;
                            dslv.u(velocityX, true);
                        }
                    }

                    // Cleared even when the speed or the offset check failed, so only the first
                    // fling after the flag is set is considered.
                    dragState.flingPending = false;
                }
                // Modes 0 and 1 report the fling as not consumed.
                return false;
            default:
                return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        switch (mode) {
            case 0:
                ImageViewState viewState = (ImageViewState) target;
                View.OnLongClickListener onLongClickListener = viewState.longClickListener;
                if (onLongClickListener != null) {
                    onLongClickListener.onLongClick(viewState.view);
                }
                break;
            default:
                super.onLongPress(e);
                break;
        }
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        switch (mode) {
            case 2:
                GestureCropImageView target = (GestureCropImageView) this.target;
                float initialDoubleTapTargetScale = target.getDoubleTapTargetScale();
                float focalX4 = e.getX();
                float focalY4 = e.getY();
                // The target scale is clamped to the view's maximum. For example, target 4 with
                // max 3 gives postScale 3; from a current scale of 1.5, the animation then
                // receives a delta of 1.5 centred on the tap point.
                float postScale = initialDoubleTapTargetScale > target.getMaxScale() ? target.getMaxScale() : initialDoubleTapTargetScale;
                float initialScale = target.getCurrentScale();
                // The animation is stored in the view's y field and then posted to run on the
                // view's message queue.
                CropAnimation animation = target.y = new CropAnimation(target, initialScale, postScale - initialScale, focalX4, focalY4);
                target.post(animation);
                return super.onDoubleTap(e);
            default:
                return super.onDoubleTap(e);
        }
    }

    @Override
    public final boolean onScroll(MotionEvent e1Event, MotionEvent e2Event, float distanceX, float distanceY) {
        switch (mode) {
            case 2:
                ((GestureCropImageView) target).f(-distanceX, -distanceY);
                return true;
            default:
                return super.onScroll(e1Event, e2Event, distanceX, distanceY);
        }
    }
}
