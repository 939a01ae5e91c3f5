/*
 * Runs one of two actions on a FavoriteFragment, chosen by the kind index. Kind 0 makes the loader
 * load the fragment's request, and any other kind shows the pull-to-refresh spinner.
 */
package unnamed;

public final class ViewRefreshRunnable implements Runnable {
    public final int kind;
    public final FavoriteFragment fragment;

    public ViewRefreshRunnable(FavoriteFragment favoriteFragment, int i) {
        this.kind = i;
        this.fragment = favoriteFragment;
    }

    @Override
    public final void run() {
        int i = this.kind;
        FavoriteFragment favoriteFragment = this.fragment;
        switch (i) {
            case 0:
                // request is read when run() executes, not when the runnable is built, so any
                // later change to it is picked up.
                favoriteFragment.loader.load(favoriteFragment.request);
                return;
            default:
                favoriteFragment.swipeRefreshLayout.setRefreshing(true);
                return;
        }
    }
}
