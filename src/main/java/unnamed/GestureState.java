/*
 * Mutable touch-gesture state: start and last coordinates, scale, a dragging flag and two pointer
 * indices. Both indices start at -1, and scale and the coordinates start at 0.
 */
package unnamed;

public final class GestureState
{
    public final PointerTracker tracker;
    public float scale;
    public float lastY;
    public float lastX;
    public boolean dragging;
    public float startX;
    public int pointerIndex;
    public int activeIndex;
    public float startY;
    
    public GestureState(final TouchTracker tracker) {
        super();
        this.tracker = tracker;
        this.activeIndex = -1;
        this.pointerIndex = -1;
    }
}
