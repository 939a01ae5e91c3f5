/*
 * RelativeLayout that lets a message view be dragged away through a ViewDragHelper driven by
 * DismissDragCallback. bindState must be called with the message's geometry before dragging; it
 * computes the off-screen target position, the fling velocity and the drag threshold for the
 * configured direction. computeScroll keeps the settle animation running. onInterceptTouchEvent
 * feeds touches to the helper and resets a flag on the listener at the start of each gesture.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public final class SwipeDismissLayout
extends RelativeLayout {
    public boolean dragging;
    public ViewDragHelper dragHelper;
    /**
     * Gap kept past the top edge when a message is dismissed upward.
     */
    public static final int snapOffset = DimensionUtils.dpToPx(28);
    /**
     * Extra distance below the screen bottom when a message is dismissed downward.
     */
    public static final int dismissOffset = DimensionUtils.dpToPx(64);
    public DismissLayoutParams layoutState;
    public ModelStore listener;

    public SwipeDismissLayout(Context context) {
        super(context);
        // With clipping off, a dragged child stays visible while it moves outside this layout's
        // bounds.
        this.setClipChildren(false);
        this.dragHelper = ViewDragHelper.i(this, 1.0f, new DismissDragCallback(this));
    }

    public final void bindState(DismissLayoutParams params) {
        this.layoutState = params;
        // The terms cancel out to screen height plus dismissOffset, so with a height of 2000 px
        // the target is 2000 + dismissOffset.
        params.offScreenYPos = Resources.getSystem().getDisplayMetrics().heightPixels - params.messageHeight + (params.messageHeight + params.posY) - params.posY + dismissOffset;
        params.dismissingYVelocity = DimensionUtils.dpToPx(3000);
        // Direction 0 dismisses upward: the target is above the top, the velocity is negated, and
        // the threshold is a third of the negative target. Any other direction uses a third of
        // messageHeight plus twice topPadding; for example 300 and 10 give 120.
        if (params.dragDirection == 0) {
            params.offScreenYPos = -params.messageHeight - snapOffset;
            params.dismissingYVelocity = -params.dismissingYVelocity;
            params.dragThresholdY = params.offScreenYPos / 3;
        } else {
            params.dragThresholdY = params.messageHeight / 3 + params.topPadding * 2;
        }
    }

    @Override
    public final void computeScroll() {
        super.computeScroll();
        // Schedules another frame only while dragHelper.h() returns true.
        if (!this.dragHelper.h()) return;
        ViewCompat.S(this);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Once dragging, every event is intercepted and none reaches the children.
        if (this.dragging) {
            return true;
        }
        int n = motionEvent.getAction();
        // ACTION_DOWN or ACTION_POINTER_DOWN
        if (n == 0 || n == 5) {
            // The m flag on the listener's data is reset at each touch-down, but only when a
            // listener is set.
            ModelStore listener = this.listener;
            if (listener != null) {
                ((com.onesignal.i)listener.data).m = false;
            }
        }
        // Events are only observed and not claimed here, so children still receive them until
        // dragging is set.
        this.dragHelper.m(motionEvent);
        return false;
    }
}
