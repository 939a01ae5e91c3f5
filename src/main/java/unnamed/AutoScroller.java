/*
 * Scrolls a DragSortListView automatically, one step per posted run. Each run derives a speed from
 * the list's fields, turns the uptime elapsed since the previous run into a pixel offset,
 * repositions the list with setSelectionFromTop and posts itself again. The loop ends when aborted
 * is set, when the list already rests at its end in the scroll direction, or when stop removes the
 * pending callback. Direction 0 moves toward the top of the list and any other value toward the
 * bottom.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

import com.mobeta.android.dslv.DragSortListView;

public final class AutoScroller implements Runnable {

    public final DragSortListView listView;

    public boolean running;

    public float speed;

    public int offset;

    public boolean aborted;

    public long lastTime;

    public long currentTime;

    public int direction;

    public AutoScroller(final DragSortListView listView) {
        super();
        this.listView = listView;
        this.running = false;
    }

    public final void stop() {
        this.listView.removeCallbacks(this);
        this.running = false;
    }

    /**
     * Each early return skips the re-post at the end, so it ends the loop for good.
     */
    public final void run() {
        if (this.aborted) {
            this.running = false;
            return;
        }
        final int firstVisiblePosition = this.listView.getFirstVisiblePosition();
        final int lastVisiblePosition = this.listView.getLastVisiblePosition();
        final int count = this.listView.getCount();
        final int paddingTop = this.listView.getPaddingTop();
        final int listHeight = this.listView.getHeight() - paddingTop - this.listView.getPaddingBottom();
        final int min = Math.min(this.listView.L, this.listView.f + this.listView.w);
        final int max = Math.max(this.listView.L, this.listView.f - this.listView.w);
        if (this.direction == 0) {
            final View child = this.listView.getChildAt(0);
            if (child == null) {
                this.running = false;
                return;
            }
            // The list is already at the top when the first adapter row sits flush with the top
            // padding, so nothing is left to scroll.
            if (firstVisiblePosition == 0 && child.getTop() == paddingTop) {
                this.running = false;
                return;
            } else {
                float mDragUpScrollStartFrac = (this.listView.F - max) / this.listView.G;
                this.speed = ((DragSortListView) ((ListScrollProfile) this.listView.J).target).I * mDragUpScrollStartFrac;
            }
        } else {
            final View child = this.listView.getChildAt(lastVisiblePosition - firstVisiblePosition);
            if (child == null) {
                this.running = false;
                return;
            }
            // This mirrors the top test: the last adapter row is visible and its bottom lies
            // inside the padded area.
            if (lastVisiblePosition == count - 1 && child.getBottom() <= paddingTop + listHeight) {
                this.running = false;
                return;
            } else {
                float mDragDownScrollStartFrac = (min - this.listView.E) / this.listView.H;
                this.speed = -(((DragSortListView) ((ListScrollProfile) this.listView.J).target).I * mDragDownScrollStartFrac);
            }
        }
        this.currentTime = SystemClock.uptimeMillis();
        long elapsed = this.currentTime - this.lastTime;
        // Speed is in pixels per millisecond of uptime. For example, speed -0.5 over 16 ms gives
        // offset -8, and clamping to one list height bounds the jump after a long gap between
        // runs.
        this.offset = Math.round(this.speed * elapsed);
        int firstPos;
        if (this.offset >= 0) {
            this.offset = Math.min(listHeight, this.offset);
            firstPos = firstVisiblePosition;
        } else {
            this.offset = Math.max(-listHeight, this.offset);
            firstPos = lastVisiblePosition;
        }
        // The anchor row is the first visible one for a positive offset and the last visible one
        // for a negative offset, and its top is shifted by offset.
        final View moveChild = this.listView.getChildAt(firstPos - firstVisiblePosition);
        int top = moveChild.getTop() + this.offset;
        // This keeps the first row from being pushed below the top padding.
        if (firstPos == 0 && top > paddingTop) {
            top = paddingTop;
        }
        this.listView.b0 = true;
        this.listView.setSelectionFromTop(firstPos, top - paddingTop);
        this.listView.layoutChildren();
        this.listView.invalidate();
        this.listView.b0 = false;
        this.listView.i(moveChild, firstPos, false);
        // lastTime advances before the re-post so that the next elapsed time covers only one step.
        this.lastTime = this.currentTime;
        this.listView.post(this);
    }
}
