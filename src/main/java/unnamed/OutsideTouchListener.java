/*
 * Touch listener that passes touches falling outside a dialog's content area on to the dialog as
 * outside touches. Touches inside the area are left to the view. Events are copied and relabeled,
 * and before Android P the copy is also moved to a point just past the window's touch slop.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    /**
     * The rect's left and top are offsets added to the content view's bounds. touchSlop is the
     * scaled window touch slop for the dialog's context.
     */
    public OutsideTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        this.touchSlop = ViewConfiguration
                .get(dialog.getContext())
                .getScaledWindowTouchSlop();
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent event) {
        View contentView = view.findViewById(android.R.id.content);
        // For example, content at (0,0) sized 300x200 with offsets 16 and 24 gives the area
        // (16,24) to (316,224).
        android.graphics.RectF rectF = new android.graphics.RectF(
                contentView.getLeft() + left,
                contentView.getTop() + top,
                contentView.getWidth() + left + contentView.getLeft(),
                contentView.getHeight() + top + contentView.getTop());
        if (rectF.contains(event.getX(), event.getY())) {
            // Returning false lets touches inside the content go through normal handling.
            return false;
        }
        // Works on a copy so the original event is not changed.
        MotionEvent eventCopy = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            eventCopy.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        // Before P, the copy becomes an ACTION_DOWN at (-slop-1, -slop-1), just beyond the slop
        // margin above and to the left of the window. This replaces any ACTION_OUTSIDE set above.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            eventCopy.setAction(MotionEvent.ACTION_DOWN);
            eventCopy.setLocation(
                    (-this.touchSlop) - 1,
                    (-this.touchSlop) - 1);
        }

        view.performClick();

        return this.dialog.onTouchEvent(eventCopy);
    }
}
