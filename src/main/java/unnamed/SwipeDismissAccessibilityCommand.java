/*
 * Accessibility command that dismisses a view the way a finished swipe would. It returns false and
 * changes nothing when the behavior's s check rejects the view. Otherwise it passes a signed width
 * to ViewCompat.N, hides the view with alpha 0 and notifies the dismiss listener if one is set.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissAccessibilityCommand implements AccessibilityViewCommand {
    public final SwipeDismissBehavior swipeBehavior;

    public SwipeDismissAccessibilityCommand(SwipeDismissBehavior swipeBehavior) {
        this.swipeBehavior = swipeBehavior;
    }

    @Override
    public final boolean b(View view) {
        if (!this.swipeBehavior.s(view)) {
            return false;
        }
        boolean isRtl = ViewCompat.s(view) == View.LAYOUT_DIRECTION_RTL;
        int dir = this.swipeBehavior.d;
        // The width is negated when dismissal runs toward the start side, meaning START_TO_END in
        // a right-to-left layout or END_TO_START in a left-to-right one. Other settings keep it
        // positive: a 300-pixel view with START_TO_END in a left-to-right layout gives 300.
        boolean dismissToStart = (dir == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRtl)
                || (dir == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRtl);
        int width = view.getWidth();
        if (dismissToStart) {
            width = -width;
        }
        ViewCompat.N(width, view);
        view.setAlpha(0.0F);
        SwipeDismissBehavior.OnDismissListener listener = this.swipeBehavior.getListener();
        // A behavior with no listener still dismisses the view and returns true.
        if (listener != null) {
            listener.onDismiss(view);
        }
        return true;
    }
}
