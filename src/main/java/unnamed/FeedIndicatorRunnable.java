/*
 * Sets a presenter's indicator visibility when run, so it can be posted to the UI thread: mode 0
 * shows it and any other mode hides it.
 */
package unnamed;

import android.view.View;

public final class FeedIndicatorRunnable implements Runnable
{
    public final FeedPresenter presenter;
    public final int mode;

    public FeedIndicatorRunnable(FeedPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        int viewVisibility = this.mode;
        FeedPresenter holder = this.presenter;
        // Mode 0 gives VISIBLE; any other value, such as 1 or -1, gives GONE, which also frees the
        // indicator's layout space.
        switch (viewVisibility) {
            case 0: {
                holder.indicatorView.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                holder.indicatorView.setVisibility(View.GONE);
                break;
            }
        }
    }
}
