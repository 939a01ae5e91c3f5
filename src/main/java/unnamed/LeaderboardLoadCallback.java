package unnamed;

import org.json.JSONArray;

/**
 * Completion of LeaderboardFragment's "highest" request (kind 4): the rows ApiResponseCallback2
 * cached go to the hot page, and the fragment stops loading.
 */
public final class LeaderboardLoadCallback extends Profile {
    public final LeaderboardFragment fragment;
    public final int kind;

    public LeaderboardLoadCallback(LeaderboardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onComplete() {
        fragment.loading = false;
        LeaderboardPagerAdapter adapter = fragment.pagerAdapter;
        if (kind != 4 || adapter == null) {
            return;
        }
        JSONArray rows = fragment.cachedRowsA;
        adapter.hotItems.clear();
        for (int i = 0; i < rows.length(); i++) {
            Object row = rows.opt(i);
            if (row != null) {
                adapter.hotItems.add(row);
            }
        }
        adapter.hotAdapter.notifyDataSetChanged();
    }
}
