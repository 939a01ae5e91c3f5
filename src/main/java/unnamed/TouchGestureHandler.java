/*
 * Turns touch events on an image view into drags and flings. onTouchEvent follows the active
 * pointer, starts a drag once movement passes the touch slop, and translates the listener's matrix
 * while no pinch is in progress. It also decides whether the parent may intercept. On release it
 * measures velocity and, when fast enough, starts a fling limited to the image's scrollable range.
 * The listener is cast to ImageViewState, so it must be one.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.OverScroller;

public final class TouchGestureHandler {
    public final GestureListener listener;
    public final float minFlingVelocity;
    public final ScaleGestureDetector scaleDetector;
    public final float touchSlop;
    public float lastX;
    public float lastY;

    public int activePointerId = -1;
    /**
     * Recomputed at the end of every event, so each action reads the index left by the previous
     * event.
     */
    public int activePointerIndex = 0;
    public VelocityTracker velocityTracker;
    public boolean isDragging;

    public TouchGestureHandler(Context context, GestureListener listener) {
        ViewConfiguration config = ViewConfiguration.get(context);
        this.minFlingVelocity = config.getScaledMinimumFlingVelocity();
        this.touchSlop = config.getScaledTouchSlop();
        this.listener = listener;
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
    }

    public final void onTouchEvent(MotionEvent event) {
        // Masks off the pointer index: 0 is down, 1 up, 2 move, 3 cancel and 6 a secondary pointer
        // going up.
        int action = event.getAction() & 255;
        switch (action) {
            case 0:
                this.activePointerId = event.getPointerId(0);
                this.velocityTracker = VelocityTracker.obtain();
                if (this.velocityTracker != null) {
                    this.velocityTracker.addMovement(event);
                }
                // getX with a stale index throws, for example when findPointerIndex returned -1,
                // and the fallback reads the first pointer instead.
                try {
                    this.lastX = event.getX(this.activePointerIndex);
                } catch (Exception e) {
                    this.lastX = event.getX();
                }
                try {
                    this.lastY = event.getY(this.activePointerIndex);
                } catch (Exception e) {
                    this.lastY = event.getY();
                }
                this.isDragging = false;
                break;

            // A fling is considered only after a drag, so a tap ends without one.
            case 1:
                this.activePointerId = -1;
                if (this.isDragging && this.velocityTracker != null) {
                    try {
                        this.lastX = event.getX(this.activePointerIndex);
                    } catch (Exception e) {
                        this.lastX = event.getX();
                    }
                    try {
                        this.lastY = event.getY(this.activePointerIndex);
                    } catch (Exception e) {
                        this.lastY = event.getY();
                    }
                    this.velocityTracker.addMovement(event);
                    // 1000 gives velocities in pixels per second.
                    this.velocityTracker.computeCurrentVelocity(1000);

                    float velocityX = this.velocityTracker.getXVelocity();
                    float velocityY = this.velocityTracker.getYVelocity();

                    // The faster axis decides: with x -300, y 1200 and a minimum of 150, 1200
                    // passes and a fling starts.
                    if (Math.max(Math.abs(velocityX), Math.abs(velocityY)) >= this.minFlingVelocity) {
                        ImageViewState state = (ImageViewState) this.listener;
                        View view = state.view;
                        FlingRunnable fling = new FlingRunnable(state, view.getContext());
                        state.flingRunnable = fling;
                        int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
                        int height = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
                        // Negated because the scroll offset moves opposite to the finger.
                        int velX = (int) (-velocityX);
                        int velY = (int) (-velocityY);
                        state.clamp();
                        RectF bounds = state.getDisplayRect(state.getDisplayMatrix());
                        if (bounds != null) {
                            // The offset is how far the image's left edge sits left of the view.
                            // If the image is wider than the view, the range is 0 to the overflow;
                            // otherwise min and max both pin to the current offset. Example: left
                            // -50, image width 1000 and view width 600 give start 50 and range 0
                            // to 400.
                            int startX = Math.round(-bounds.left);
                            int maxX;
                            int minX;
                            if (width < bounds.width()) {
                                maxX = Math.round(bounds.width() - width);
                                minX = 0;
                            } else {
                                minX = startX;
                                maxX = startX;
                            }
                            int startY = Math.round(-bounds.top);
                            int maxY;
                            int minY;
                            if (height < bounds.height()) {
                                maxY = Math.round(bounds.height() - height);
                                minY = 0;
                            } else {
                                minY = startY;
                                maxY = startY;
                            }
                            fling.lastX = startX;
                            fling.lastY = startY;
                            // No fling is started when the start already equals max on both axes,
                            // but the runnable is still posted below.
                            if (startX != maxX || startY != maxY) {
                                ((OverScroller) fling.helper).fling(startX, startY, velX, velY, minX, maxX, minY, maxY, 0, 0);
                            }
                        }
                        view.post(state.flingRunnable);
                    }
                }
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case 2:
                float x, y;
                try {
                    x = event.getX(this.activePointerIndex);
                } catch (Exception e) {
                    x = event.getX();
                }
                try {
                    y = event.getY(this.activePointerIndex);
                } catch (Exception e) {
                    y = event.getY();
                }
                float dx = x - this.lastX;
                float dy = y - this.lastY;

                if (!this.isDragging) {
                    // Dragging begins once the straight-line distance reaches the slop: dx 6 and
                    // dy 8 give 10, past a slop of 8. It then stays on until the next down.
                    this.isDragging = Math.sqrt(dx * dx + dy * dy) >= this.touchSlop;
                }

                if (this.isDragging) {
                    ImageViewState state = (ImageViewState) this.listener;
                    TouchGestureHandler h = state.gestureHandler;
                    // While a pinch is in progress, the drag does not move the image.
                    if (!h.scaleDetector.isInProgress()) {
                        state.matrix.postTranslate(dx, dy);
                        state.update();
                        ViewParent parent = state.view.getParent();
                        // If edge scrolling is off, a pinch runs or an animation plays, the parent
                        // is told not to intercept. Otherwise the parent is released only when
                        // scrollEdge is 2, is 0 with the finger moving right by at least 1 pixel,
                        // or is 1 with it moving left by at least 1; in other cases the parent is
                        // left as it was.
                        if (state.allowEdgeScroll && !h.scaleDetector.isInProgress() && !state.isAnimating) {
                            int edge = state.scrollEdge;
                            if ((edge == 2
                                    || (edge == 0 && dx >= 1.0f)
                                    || (edge == 1 && dx <= -1.0f))
                                    && parent != null) {
                                parent.requestDisallowInterceptTouchEvent(false);
                            }
                        } else if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    // The last position moves only while dragging, so before the slop is reached
                    // the distance keeps growing from the down point.
                    this.lastX = x;
                    this.lastY = y;
                    if (this.velocityTracker != null) {
                        this.velocityTracker.addMovement(event);
                    }
                }
                break;

            // Cancel drops the tracker without a fling.
            case 3:
                this.activePointerId = -1;
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;

            case 6:
                int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                if (event.getPointerId(pointerIndex) == this.activePointerId) {
                    // When the followed pointer lifts, tracking moves to the other of the first
                    // two pointers and the last position resets to it, so the next move does not
                    // jump.
                    int newPointer = (pointerIndex == 0) ? 1 : 0;
                    this.activePointerId = event.getPointerId(newPointer);
                    this.lastX = event.getX(newPointer);
                    this.lastY = event.getY(newPointer);
                }
                break;
        }

        // When no pointer is followed, the index of pointer id 0 is stored; findPointerIndex gives
        // -1 for an id not in the event.
        this.activePointerIndex = event.findPointerIndex(this.activePointerId != -1 ? this.activePointerId : 0);
    }
}
