package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lanmevia.mb32.MainPage;

/**
 * A UI step posted for an IndicatorListFragment, chosen by kind: 0 shows the pull-to-refresh
 * spinner while the first load runs, 1 refreshes the list when a refresh was requested (through
 * MainPage.refreshVectorPage, which clears the request), and 2 hides the spinner once the items
 * are set.
 */
public final class IndicatorListRefreshRunnable implements Runnable {
    public final IndicatorListFragment fragment;
    public final int kind;

    public IndicatorListRefreshRunnable(IndicatorListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((SwipeRefreshLayout) fragment.binding.ninth).setRefreshing(true);
                return;
            case 1:
                if (fragment.getActivity() instanceof MainPage) {
                    ((MainPage) fragment.getActivity()).refreshVectorPage(fragment);
                }
                return;
            default:
                ((SwipeRefreshLayout) fragment.binding.ninth).setRefreshing(false);
        }
    }
}
