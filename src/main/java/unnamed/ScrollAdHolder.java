package unnamed;

import android.widget.AbsListView;

/**
 * Scroll listener of a paged list. Every scroll event goes on to the toolbar controller in
 * scrollListener. When the end of the list is on screen and no page request is running, the
 * subclass shows its bottom loading row (showAd) if shouldShowAd allows; applyVisibility hides it
 * again once a page has arrived.
 */
public abstract class ScrollAdHolder implements AbsListView.OnScrollListener {
    public ToolbarScrollController scrollListener;
    // A page request is running (set by show, cleared by applyVisibility).
    public boolean isLoading;
    // The list has no further page.
    public boolean hasMore;
    // The bottom loading row is showing.
    public boolean isAdVisible;
    // The last row of the list is on screen.
    public boolean openAcp;

    public abstract void showAd();

    public abstract boolean shouldShowAd();

    public abstract void hideAd();

    /**
     * A page request has started.
     */
    public final void show() {
        this.isLoading = true;
    }

    /**
     * A page has arrived (or failed): the request is over and the loading row goes away.
     */
    public final void applyVisibility() {
        this.isLoading = false;
        if (this.isAdVisible) {
            hideAd();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (this.scrollListener != null) {
            this.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        this.openAcp = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
        if (this.openAcp && !this.isLoading && !this.hasMore && shouldShowAd()) {
            showAd();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (this.scrollListener != null) {
            this.scrollListener.onScrollStateChanged(view, scrollState);
        }
    }
}
