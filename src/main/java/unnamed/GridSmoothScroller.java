/*
 * Smooth scroller for a spanned grid that aims the scroll vertically, in whole rows, toward the
 * target's row.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearSmoothScroller;

import lanmevia.mb32.classes.SpannedGridLayoutManager;

public final class GridSmoothScroller extends LinearSmoothScroller {
    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        final int rowOfTargetPosition = this.layoutManager.getRowIndex(targetPosition);
        // Example: target row 7, first visible row 3 and row height 200 give (0, 800); a row above
        // the first visible one gives a negative y and scrolls up.
        final PointF vector = new PointF(0, (rowOfTargetPosition - this.layoutManager.firstVisibleRow) * this.layoutManager.rowHeight);
        return vector;
    }

    public final SpannedGridLayoutManager layoutManager;

    public GridSmoothScroller(SpannedGridLayoutManager lm, Context ctx) {
        super(ctx);
        this.layoutManager = lm;
    }


}
