/*
 * Lays out RecyclerView items in a vertical grid of square cells whose side is the content width
 * divided by spanCount. computeCells first places every item, recording its column, row and spans
 * in cells. onLayoutChildren then sizes rows and clamps scrollOffset, and fill attaches only the
 * items whose rows overlap the visible band. Each scroll changes scrollOffset and rebuilds the
 * visible views from scratch, and rowHeight stays 0 until a layout with items has run.
 */
package lanmevia.mb32.classes;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.GridSmoothScroller;
import unnamed.MutableIntPair;
import unnamed.TrackSource;

/**
 * Vertical grid of square cells, spanCount columns over the width. Each item takes the column and
 * row span its lookup gives (first = columns, second = rows) and goes to the first free place,
 * row by row.
 */
public class SpannedGridLayoutManager extends RecyclerView.LayoutManager {
    public final TrackSource spanLookup;
    public final int spanCount;
    /**
     * The row at the top of the viewport, recomputed by each fill as scrollOffset / rowHeight.
     */
    public int firstVisibleRow;
    /**
     * Side of one square cell in pixels, used for both widths and heights.
     */
    public int rowHeight;
    /**
     * Pixels scrolled from the top of the grid, kept within 0..maxScroll().
     */
    public int scrollOffset;
    /**
     * Number of rows the placed items occupy, the largest row + rowSpan over all cells.
     */
    public int rowCount;
    // For each item: column, row, column span, row span.
    public final ArrayList<int[]> cells = new ArrayList<>();

    public SpannedGridLayoutManager(TrackSource spanLookup, int spanCount) {
        this.spanLookup = spanLookup;
        this.spanCount = spanCount;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    /**
     * Places items on demand when position lies past cells, and gives 0 for a position still out
     * of range, as with no items.
     */
    public int getRowIndex(int position) {
        if (position >= cells.size()) {
            computeCells(getItemCount());
        }
        return position < cells.size() ? cells.get(position)[1] : 0;
    }

    private void computeCells(int itemCount) {
        cells.clear();
        rowCount = 0;
        ArrayList<boolean[]> taken = new ArrayList<>();
        for (int i = 0; i < itemCount; i++) {
            MutableIntPair span = spanLookup.getTrack(i);
            // The column span is clamped to 1..spanCount so a block always fits in a row: with
            // spanCount 3, a span of 5 becomes 3 and 0 becomes 1. The row span has only a lower
            // bound.
            int colSpan = Math.min(Math.max(span.first, 1), spanCount);
            int rowSpan = Math.max(span.second, 1);
            int row = 0;
            int col = 0;
            // First fit, rows top down and columns left to right. With spanCount 3, spans (2,2),
            // (1,1), (1,1), (3,1) land at column 0 row 0, column 2 row 0, column 2 row 1 and
            // column 0 row 2. The loop has no row limit and ends because rows past taken are free.
            search:
            for (row = 0; ; row++) {
                for (col = 0; col + colSpan <= spanCount; col++) {
                    if (isFree(taken, row, col, colSpan, rowSpan)) {
                        break search;
                    }
                }
            }
            // Grows taken as needed and marks every slot the block covers, so later items skip it.
            for (int r = row; r < row + rowSpan; r++) {
                while (taken.size() <= r) {
                    taken.add(new boolean[spanCount]);
                }
                for (int c = col; c < col + colSpan; c++) {
                    taken.get(r)[c] = true;
                }
            }
            cells.add(new int[]{col, row, colSpan, rowSpan});
            rowCount = Math.max(rowCount, row + rowSpan);
        }
    }

    private static boolean isFree(ArrayList<boolean[]> taken, int row, int col, int colSpan, int rowSpan) {
        // Rows not yet in taken count as free, which is what lets the search in computeCells end.
        for (int r = row; r < row + rowSpan && r < taken.size(); r++) {
            for (int c = col; c < col + colSpan; c++) {
                if (taken.get(r)[c]) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Detaching all views first lets each pass rebuild the visible set from cells.
        detachAndScrapAttachedViews(recycler);
        if (state.getItemCount() == 0) {
            cells.clear();
            return;
        }
        computeCells(state.getItemCount());
        // Integer division: a width of 1080 with spanCount 4 gives 270-pixel rows, and any
        // remainder is left empty at the right.
        rowHeight = (getWidth() - getPaddingLeft() - getPaddingRight()) / spanCount;
        // The kept offset is clamped again because the items or the height may have shrunk since
        // the last pass.
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll()));
        fill(recycler);
    }

    /**
     * Grid height minus the visible height, never below 0: 10 rows of 270 pixels in a 2000-pixel
     * view allow 700.
     */
    private int maxScroll() {
        return Math.max(0, rowCount * rowHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    private void fill(RecyclerView.Recycler recycler) {
        int visibleHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The guard avoids dividing by zero before rowHeight is set.
        firstVisibleRow = rowHeight > 0 ? scrollOffset / rowHeight : 0;
        for (int i = 0; i < cells.size(); i++) {
            int[] cell = cells.get(i);
            int top = cell[1] * rowHeight - scrollOffset;
            int height = cell[3] * rowHeight;
            // Skips cells wholly above or below the padded viewport.
            if (top + height < 0 || top > visibleHeight) {
                continue;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            // The width also uses rowHeight, keeping cells square and columns aligned with the
            // integer division above.
            int width = cell[2] * rowHeight;
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            int left = getPaddingLeft() + cell[0] * rowHeight;
            layoutDecorated(view, left, getPaddingTop() + top, left + width, getPaddingTop() + top + height);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Clamps the move: offset 650 with dy 100 and a maximum of 700 consumes only 50, and the
        // returned value tells RecyclerView so.
        int target = Math.max(0, Math.min(scrollOffset + dy, maxScroll()));
        int consumed = target - scrollOffset;
        if (consumed == 0) {
            return 0;
        }
        scrollOffset = target;
        // Every view is recycled and the visible ones are added again.
        removeAndRecycleAllViews(recycler);
        fill(recycler);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        // Puts the item's row at the top. It uses the current rowHeight, and the offset is clamped
        // during the layout that requestLayout triggers.
        scrollOffset = getRowIndex(position) * rowHeight;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        GridSmoothScroller scroller = new GridSmoothScroller(this, recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
