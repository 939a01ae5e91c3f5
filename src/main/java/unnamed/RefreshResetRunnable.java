/*
 * Stops the refresh indicator on the listener's fragment and disables its pull-to-refresh. Every
 * variant value takes the same path.
 */
package unnamed;

public final class RefreshResetRunnable implements Runnable {
    public final int variant;
    public final SongRefreshListener listener;

    public RefreshResetRunnable(SongRefreshListener songRefreshListener, int i) {
        this.variant = i;
        this.listener = songRefreshListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.variant;
        SongRefreshListener listener = this.listener;
        // The default branch covers any variant other than 0 with the same two calls.
        switch (i) {
            case 0:
                listener.fragment.swipeRefreshLayout.setRefreshing(false);
                listener.fragment.swipeRefreshLayout.setEnabled(false);
                return;
            default:
                listener.fragment.swipeRefreshLayout.setRefreshing(false);
                listener.fragment.swipeRefreshLayout.setEnabled(false);
                return;
        }
    }
}
