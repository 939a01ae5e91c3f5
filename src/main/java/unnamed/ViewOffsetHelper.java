/*
 * Keeps a view shifted vertically by a chosen offset from its recorded layout top and horizontally
 * back to its recorded layout left. setTopAndBottomOffset stores a changed offset, reapplies both
 * shifts and reports whether anything changed. layoutTop and layoutLeft must be recorded first.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewOffsetHelper {
    public final View view;
    public int topAndBottomOffset;
    public int layoutTop;
    public int layoutLeft;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        View v = this.view;
        int offset = this.topAndBottomOffset;
        // The shift is measured from where the view sits now. For layoutTop 100, current top 110
        // and offset 20, it is 10, the gap to 120.
        int topShift = offset - (v.getTop() - this.layoutTop);
        ViewCompat.O(topShift, v);
        // The horizontal target is always 0, so leftShift only cancels drift away from layoutLeft.
        int leftOffset = 0;
        int leftShift = leftOffset - (v.getLeft() - this.layoutLeft);
        ViewCompat.N(leftShift, v);
    }
    public final boolean setTopAndBottomOffset(int offset) {
        if (this.topAndBottomOffset != offset) {
            this.topAndBottomOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }
}
