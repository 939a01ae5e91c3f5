/*
 * Records where a carousel list stopped once scrolling ends, storing the first visible item
 * position and the left edge of the first child into the shared holder.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class CarouselScrollListener extends RecyclerView.OnScrollListener {
    public final CarouselItem2 positionHolder;

    public CarouselScrollListener(CarouselItem2 carouselViewHolder) {
        this.positionHolder = carouselViewHolder;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Preconditions2.checkNotNullParameter(recyclerView, "recyclerView");
        // Only state 0, RecyclerView.SCROLL_STATE_IDLE, is handled; the dragging and settling
        // states are ignored.
        if (newState == 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // The cast assumes a LinearLayoutManager: another manager type throws
            // ClassCastException, and a null manager fails the check below.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            Preconditions2.checkNotNull(linearLayoutManager);
            this.positionHolder.scrollPosition = linearLayoutManager.findFirstVisibleItemPosition();
            View childAt = linearLayoutManager.getChildAt(0);
            Preconditions2.checkNotNull(childAt);
            // Example: with the first child 40 pixels past the left edge, getLeft gives -40, which
            // is stored as the offset. An empty list fails checkNotNull on the child.
            this.positionHolder.scrollOffset = childAt.getLeft();
        }
    }
}
