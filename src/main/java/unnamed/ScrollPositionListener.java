/*
 * After every scroll step, reads the first visible position from the carousel's layout manager and
 * stores it, together with that item's left edge, in the holder.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Records a carousel's first visible item and its offset into the row's holder while it scrolls.
 */
public final class ScrollPositionListener extends RecyclerView.OnScrollListener {
    public final CarouselViewHolder holder;

    public ScrollPositionListener(CarouselViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast needs a LinearLayoutManager or a subclass of it; any other manager throws
        // ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View first = layoutManager.findViewByPosition(position);
        this.holder.scrollPosition = position;
        // The offset is negative when the first item is partly scrolled off, for example -40 when
        // 40 px are hidden, and 0 when no view is found.
        this.holder.scrollOffset = first == null ? 0 : first.getLeft();
    }
}
