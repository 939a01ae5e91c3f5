package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.WrapperListAdapter;

/**
 * Posted by RequestCallback3 (type 2) after a deleted comment left its page's list: the list view
 * that showed the comment's row redraws from that list.
 */
public final class CommentRemovedTask implements Runnable {
    public final RequestCallback3 callback;
    public final ActivityHost host;

    public CommentRemovedTask(RequestCallback3 callback, ActivityHost host) {
        this.callback = callback;
        this.host = host;
    }

    @Override
    public final void run() {
        if (this.host.getHostActivity() == null) {
            return;
        }
        ViewParent parent = ((View) this.callback.holder).getParent();
        if (!(parent instanceof AdapterView)) {
            return;
        }
        Adapter adapter = ((AdapterView) parent).getAdapter();
        // A list with header rows wraps the page's adapter.
        if (adapter instanceof WrapperListAdapter) {
            adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
        }
        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).notifyDataSetChanged();
        }
    }
}
