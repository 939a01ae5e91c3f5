package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads the next batch of a DJ page when its list is scrolled to the end. The fragment's ready
 * flag marks a batch in flight: it is set here and cleared when the batch has been appended
 * (DispatchRunnable4 kind 21), so one end-of-list scroll asks for one batch.
 */
public final class PlaylistScrollListener extends RecyclerView.OnScrollListener {
    public final DjPageListFragment fragment;

    public PlaylistScrollListener(DjPageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        DjPageListFragment fragment = this.fragment;
        if (dy > 0 && !fragment.ready && !recyclerView.canScrollVertically(1)) {
            fragment.ready = true;
            fragment.viewModel.getData(fragment.djId);
        }
    }
}
