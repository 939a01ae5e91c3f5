/*
 * Animates a toolbar-and-header layout between two vertical offsets, shifting top margins on each
 * frame and, when a list or scroll view is given, scrolling it in step. The controller supplies
 * the views and their resting margins, while the constructor fixes the start and end offsets and
 * the scroll parameters. applyTransformation interpolates one offset per frame and applies it to
 * each view that takes part.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

public final class SlidingLayoutAnimation extends Animation {
    public final ToolbarScrollController controller;
    public final float from;
    public final float to;
    public final Object target;
    public final int selectionPosition;
    public final int selectionTop;
    public final int scrollDistance;
    public final int scrollStart;

    public SlidingLayoutAnimation(ToolbarScrollController controller, float from, float to, Object target, int selectionPosition, int selectionTop, int scrollDistance, int scrollStart) {
        this.controller = controller;
        this.from = from;
        this.to = to;
        this.target = target;
        this.selectionPosition = selectionPosition;
        this.selectionTop = selectionTop;
        this.scrollDistance = scrollDistance;
        this.scrollStart = scrollStart;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Linear interpolation: going from 0 to 120, interpolatedTime 0.25 gives 0.25*120 + 0.75*0
        // = 30, truncated toward zero to an int.
        int offset = (int) (this.to * interpolatedTime + (1.0f - interpolatedTime) * this.from);
        ToolbarScrollController controller = this.controller;
        // A fixed toolbar keeps its margins; otherwise the toolbar moves up by offset and the info
        // view stays maxOffset below the toolbar's top.
        if (!controller.isFixed) {
            // The cast requires the toolbar's layout params to be RelativeLayout params.
            ViewGroup.MarginLayoutParams toolbarParams = (RelativeLayout.LayoutParams) controller.toolbar.getLayoutParams();
            toolbarParams.setMargins(0, -offset, 0, 0);
            controller.toolbar.setLayoutParams(toolbarParams);
            ViewGroup.MarginLayoutParams infoParams = (RelativeLayout.LayoutParams) controller.popInfoView.getLayoutParams();
            infoParams.setMargins(0, (int) (-offset + controller.maxOffset), 0, 0);
            controller.popInfoView.setLayoutParams(infoParams);
        }
        View fixedHeader = controller.headerView;
        if (fixedHeader != null) {
            ViewGroup.MarginLayoutParams headerParams = (ViewGroup.MarginLayoutParams) fixedHeader.getLayoutParams();
            // The header moves up by the same offset from its resting top, headerTopMargin.
            headerParams.setMargins(0, controller.headerTopMargin - offset, 0, 0);
            controller.headerView.setLayoutParams(headerParams);
        }
        Object target = this.target;
        if (target != null) {
            // A non-negative selectionPosition picks the list path, otherwise a non-negative
            // scrollStart picks the scroll path; when both are negative the target is left alone.
            if (this.selectionPosition >= 0) {
                ((ListView) target).setSelectionFromTop(this.selectionPosition, (int) (this.scrollDistance * interpolatedTime + this.selectionTop));
            } else if (this.scrollStart >= 0) {
                ((ScrollView) target).scrollTo(0, (int) (this.scrollStart - this.scrollDistance * interpolatedTime));
            }
        }
    }
}
