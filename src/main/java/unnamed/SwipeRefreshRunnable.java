/*
 * Runnable that turns the host fragment's swipe-refresh indicator on when mode is 0 and off for
 * any other mode.
 */
package unnamed;

public final class SwipeRefreshRunnable implements Runnable {
    public final int mode;
    public final PlaylistFragment2 host;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                host.swipeRefresh.setRefreshing(true);
                return;
            default:
                host.swipeRefresh.setRefreshing(false);
        }
    }

    public SwipeRefreshRunnable(PlaylistFragment2 host, int mode) {
        this.mode = mode;
        this.host = host;
    }
}
