/*
 * Reports an anchor view's position in window coordinates, either as a bounding Rect or as a
 * centre Point.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public final class ViewLocationProvider implements AnchorBoundsProvider, AnchorCenterProvider {

    public final View anchorView;

    public Rect getWindowBounds() {
        int[] loc = new int[2];
        anchorView.getLocationInWindow(loc);
        // Uses the measured size; for example a view at (10, 20) measuring 100 by 50 gives
        // Rect(10, 20, 110, 70).
        Rect res = new Rect(loc[0],
                loc[1],
                loc[0] + anchorView.getMeasuredWidth(),
                loc[1] + anchorView.getMeasuredHeight());

        return res;
    }

    public Point getWindowCenter() {
        int[] loc = new int[2];

        anchorView.getLocationInWindow(loc);
        // Uses the laid-out width and height with integer division, so a view 101 pixels wide at x
        // 10 centres at x 60.
        return new Point(loc[0] + anchorView.getWidth() / 2,
                loc[1] + anchorView.getHeight() / 2);
    }

    public ViewLocationProvider(View anchorView) {
        this.anchorView = anchorView;
    }

}
