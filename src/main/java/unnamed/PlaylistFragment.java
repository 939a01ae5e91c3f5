package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.ObservableListView;

/**
 * The playlists the user subscribes to, one row each: PlaylistSubscriptionListener turns the page's
 * subscribed playlists into rows, a tap opens the playlist (ListItemClickHandler2 kind 13) and
 * VisibilityController (kind 1) shows or hides the bottom row in adContainer while scrolling.
 */
public class PlaylistFragment extends Fragment {
    public ObservableListView listView;
    public ListAdapter2 adapter;
    public final ArrayList rows = new ArrayList();
    public PlaylistViewModel viewModel;
    public VisibilityController visibilityController;
    // Rows get their own long-click listener (mode 2) only when set.
    public boolean longClickEnabled;
    public View adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = new ViewModelProvider(requireActivity()).get(PlaylistViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.listView = new ObservableListView(inflater.getContext());
        this.listView.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        this.adapter = new ListAdapter2(getClass().getName());
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new ListItemClickHandler2(this, 13));
        this.visibilityController = new VisibilityController(this);
        this.listView.setOnScrollListener(this.visibilityController);
        reload();
        return this.listView;
    }

    /** Builds the rows again from the page's subscribed playlists. */
    public void reload() {
        this.rows.clear();
        if (this.adapter != null) {
            this.adapter.setItems(this.rows);
        }
        MainPage page = (MainPage) getActivity();
        if (page != null && page.backupList != null) {
            new PlaylistSubscriptionListener(this).onResult(new ArrayList(page.backupList));
        }
    }
}
