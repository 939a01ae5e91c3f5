/*
 * Runs one of four UI steps on a SongFragment, chosen by action. Action 0 clears the play history:
 * it deletes the history rows, resets the stored last-played list to an empty JSON array, shows a
 * toast and posts events 22 and 21. Action 1 reapplies the filter, 2 refreshes the adapter and
 * sticky ad, and any other value turns on swipe-to-refresh with its spinner showing.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;

public final class SongFragmentTask implements Runnable {

    public final int action;
    public final SongFragment fragment;

    public SongFragmentTask(SongFragment songFragment, int i) {
        this.action = i;
        this.fragment = songFragment;
    }

    @Override
    public final void run() {
        int i = this.action;
        SongFragment songFragment = this.fragment;
        switch (i) {
            case 0:
                // Skipped entirely when the fragment has no activity; otherwise the activity must
                // be a MainPage for the cast.
                if (songFragment.getActivity() != null) {
                    SQLiteDatabase database = ((MainPage) songFragment.getActivity()).getDatabaseHelper().database;
                    if (database.isOpen()) {
                        database.delete("tableSong", "PID=\"PLAYLISTHISTORYID\"", null);
                    }
                    // Runs even when the database is closed, so the stored list is cleared while
                    // the rows remain.
                    PreferenceCache.putString(songFragment.getContext(), "lastplayednplaylist", new JSONArray().toString());
                    MixerBoxUtils.showToastMessage(songFragment.getActivity(), songFragment.getResources().getString(R.string.cleared), Toast.LENGTH_SHORT);
                    EventBus.getDefault().post(new BusEvent(22));
                    EventBus.getDefault().post(new BusEvent(21));
                }
                return;
            case 1:
                songFragment.applyFilter();
                return;
            case 2:
                songFragment.adapterSource.notifyDataSetChanged();
                songFragment.updateStickyAdView();
                return;
            default:
                songFragment.swipeRefreshLayout.setEnabled(true);
                songFragment.swipeRefreshLayout.setRefreshing(true);
                return;
        }
    }
}
