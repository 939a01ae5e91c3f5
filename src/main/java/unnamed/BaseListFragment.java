/*
 * Abstract base for list fragments that calls refreshData again each time the fragment comes back
 * into view, either when it is unhidden or when it resumes while visible. Subclasses supply
 * bindViews, refreshData and setup, and call refreshAdapter to redraw a list after its data
 * changes.
 */
package unnamed;

import android.widget.BaseAdapter;

import androidx.fragment.app.Fragment;

import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.utils.MixerBoxUtils;

public abstract class BaseListFragment extends Fragment implements PlaybackSink
{
    public ListAdapter2 adapterSource;
    
    public BaseListFragment() {
        super();
    }
    
    public abstract void bindViews();
    
    public abstract void refreshData();
    
    public abstract void setup();
    
    @Override
    public void onHiddenChanged(final boolean b) {
        super.onHiddenChanged(b);
        // The flag is true when the fragment is being hidden, so only the move back to shown
        // triggers a refresh.
        if (!b) {
            this.refreshData();
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // A resume while the fragment is hidden skips the refresh, and a later
        // onHiddenChanged(false) then performs it.
        if (this.isVisible()) {
            this.refreshData();
        }
    }
    
    public final void refreshAdapter(final ObservableListView observableListView) {
        // A null list view, or an adapter from which no BaseAdapter can be found, leaves nothing
        // to notify.
        if (observableListView == null) {
            return;
        }
        final BaseAdapter baseAdapter = MixerBoxUtils.findBaseAdapter(observableListView.getAdapter());
        if (baseAdapter != null) {
            baseAdapter.notifyDataSetChanged();
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
    public boolean shouldShowEmpty() {
        return false;
    }
}
