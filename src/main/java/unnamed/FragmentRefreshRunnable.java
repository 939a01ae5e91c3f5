/*
 * Runnable that finishes a GenreFragment refresh for an ApiResponseHandler whose owner is that
 * fragment. Action 0 only stops the swipe-refresh spinner. Any other action scrolls the list to
 * the top and loads the view model's history items into the adapter. It also reattaches the scroll
 * and touch-end listeners when allowed, marks loading as done and hides the loading and default
 * background views.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

public final class FragmentRefreshRunnable implements Runnable {
    public final int action;
    public final ApiResponseHandler fragmentRef;

    public FragmentRefreshRunnable(ApiResponseHandler handler, int action) {
        super();
        this.action = action;
        this.fragmentRef = handler;
    }

    @Override
    public void run() {
        int action = this.action;
        ApiResponseHandler handler = this.fragmentRef;
		switch (action) {
            case 0: {
				((GenreFragment)handler.owner).swipeRefreshLayout.setRefreshing(false);
                return;
            }
		    default: {
				// The cast assumes the handler's owner is a GenreFragment; any other owner throws
				// ClassCastException.
				GenreFragment genreFragment = (GenreFragment)handler.owner;
				AbsListView listView = genreFragment.listView;
				if(listView != null) {
					listView.setSelectionFromTop(0, 0);
				}

				genreFragment.adapterSource.setItems(genreFragment.viewModel.historyItems);
				// Listeners go back on only while the fragment is attached to an activity and is
				// the view model's current fragment.
				if(genreFragment.touchEndListener != null && genreFragment.getActivity() != null
						&& genreFragment.viewModel.getCurrentFragment() == genreFragment) {
					genreFragment.listView.setOnScrollListener(genreFragment.touchEndListener);
					genreFragment.listView.setOnTouchEndListener(genreFragment.touchEndListener);
				}

				genreFragment.loadingInProgress = false;
				genreFragment.loaded = true;
				genreFragment.loadingView.setVisibility(View.GONE);
				genreFragment.swipeRefreshLayout.setRefreshing(false);
				genreFragment.defaultBgView.setVisibility(View.GONE);
                return;
            }
        }

    }
}
