package unnamed;

public final class ListUpdateTask implements Runnable {
    public final int mode;
    public final PodcastShowFragment target;

    public ListUpdateTask(PodcastShowFragment podcastShowFragment, int i) {
        this.mode = i;
        this.target = podcastShowFragment;
    }

    @Override
    public final void run() {
        // Most modes just push the fragment's items into the adapter; only modes 1, 2, 3 and 6 do
        // something else.
        switch (this.mode) {
            case 0:
                int i = PodcastShowFragment.DEFAULT_SOURCE_TYPE;
                this.target.adapterSource.updateItems(this.target.items);
                return;
            case 1:
                int i2 = PodcastShowFragment.DEFAULT_SOURCE_TYPE;
                this.target.adapterSource.notifyDataSetChanged();
                return;
            case 2:
                int i3 = PodcastShowFragment.DEFAULT_SOURCE_TYPE;
                this.target.loadShowPage();
                return;
            case 3:
                // 8 is View.GONE. The bar is hidden first, and then the list is refreshed.
                this.target.progressBar.setVisibility(8);
                this.target.adapterSource.updateItems(this.target.items);
                return;
            case 4:
                int i4 = PodcastShowFragment.DEFAULT_SOURCE_TYPE;
                this.target.adapterSource.updateItems(this.target.items);
                return;
            case 5:
                int i5 = PodcastShowFragment.DEFAULT_SOURCE_TYPE;
                this.target.adapterSource.updateItems(this.target.items);
                return;
            case 6:
                // Posting to the list view makes ScrollToItemRunnable run after work already
                // queued on that view, such as a pending layout.
                this.target.listView.post(new ScrollToItemRunnable(this.target, 0));
                return;
            case 7:
                int i6 = PodcastShowFragment.DEFAULT_SOURCE_TYPE;
                this.target.adapterSource.updateItems(this.target.items);
                return;
            case 8:
                int i7 = PodcastShowFragment.DEFAULT_SOURCE_TYPE;
                this.target.adapterSource.updateItems(this.target.items);
                return;
            default:
                int i8 = PodcastShowFragment.DEFAULT_SOURCE_TYPE;
                this.target.adapterSource.updateItems(this.target.items);
                return;
        }
    }
}
