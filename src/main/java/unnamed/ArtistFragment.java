package unnamed;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The discover tab. Its rows are the page model's cached items: a DiscoverHeader, then the discover
 * page from the app's API. adsPaused: native ads are paused. needsRefresh: the cached rows may be
 * reloaded.
 */
public class ArtistFragment extends ApiListFragment {
    public boolean adsPaused;
    public boolean needsRefresh = true;
    public PlaylistViewModel dataSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.dataSource = new ViewModelProvider(requireActivity()).get(PlaylistViewModel.class);
        this.items = this.dataSource.getCachedItems();
    }

    @Override
    public String url() {
        return ApiClient.buildPageUrl("discover");
    }

    @Override
    public void showItems(ArrayList rows) {
        ArrayList cached = this.dataSource.getCachedItems();
        while (cached.size() > 1) {
            cached.remove(cached.size() - 1);
        }
        cached.addAll(rows);
        PreferenceCache.putLong(Calendar.getInstance().getTimeInMillis(), "lastupdatediscover", requireContext());
        super.showItems(cached);
    }

    public final void setup() {
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    public final void reload() {
        if (this.dataSource != null) {
            refresh();
        }
    }
}
