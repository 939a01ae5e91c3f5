/*
 * Forwards list scroll events to the owning fragment's listController. The field is read on each
 * event, so a controller set or cleared later is picked up.
 */
package unnamed;

import android.widget.AbsListView;

public final class ScrollListenerForwarder implements AbsListView.OnScrollListener {
    public final VectorListFragment owner;

    public ScrollListenerForwarder(VectorListFragment vectorListFragment) {
        this.owner = vectorListFragment;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The controller may be null, for example before the fragment assigns one; events are then
        // dropped.
        ToolbarScrollController toolbarScrollController = this.owner.listController;
        if (toolbarScrollController != null) {
            toolbarScrollController.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        ToolbarScrollController toolbarScrollController = this.owner.listController;
        if (toolbarScrollController != null) {
            toolbarScrollController.onScrollStateChanged(absListView, scrollState);
        }
    }
}
