package unnamed;

import android.widget.AbsListView;

/**
 * The scroll listener of GenreFragment's list: it keeps the paging state (a load ends once the
 * list has grown past previousTotal) and passes the scroll on to the page's toolbar controller.
 */
public final class ScrollPagingListener implements AbsListView.OnScrollListener {
    public final GenreFragment fragment;
    public int previousTotal;
    public int currentPage;
    public boolean loading;

    public ScrollPagingListener(GenreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (this.loading && totalItemCount > this.previousTotal) {
            this.loading = false;
            this.previousTotal = totalItemCount;
            this.currentPage++;
        }
        ToolbarScrollController controller = this.fragment.touchEndListener;
        if (controller != null) {
            controller.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        ToolbarScrollController controller = this.fragment.touchEndListener;
        if (controller != null) {
            controller.onScrollStateChanged(view, scrollState);
        }
    }
}
