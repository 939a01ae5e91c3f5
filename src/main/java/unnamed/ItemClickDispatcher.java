package unnamed;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One listener type for several screens. kind selects the branch, and target must be the matching
 * type or the cast throws ClassCastException: 2 for PodcastPagerAdapter, anything else for
 * SongFragment. (Kind 0, the autocomplete view's library role, is in ItemClickDispatcherInternals;
 * kind 1, constructed nowhere, is in ItemClickDispatcherUnreached.)
 */
public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {

	public final int kind;
	public final Object target;

	public ItemClickDispatcher(Object target, int tag) {
		this.kind = tag;
		this.target = target;
	}

	@Override
	public final void onItemClick(AdapterView av, View v, int i, long l) {

		SongItem songItem;
		JSONObject js;
		int source;
		SongListItem item;
		IndicatorListFragment musicListFragment;

		switch (this.kind) {

			case 2: {
				PodcastPagerAdapter ppa = (PodcastPagerAdapter)this.target;
				// instanceof also rejects a null row.
				ListItem listItem = (ListItem) av.getItemAtPosition(i);
				if (listItem instanceof EpisodeItem2) {
					Navigator2.openItem(ppa.mainPage, listItem.getJson(), null, null, null);
				}
				break;
			}

			default: {  //SongFragment
				SongFragment songFragment = (SongFragment)this.target;
				// Called before the row lookup, whatever row was clicked.
				MixerBoxUtils.runWhenMainPageReady(songFragment.getActivity());
				ListItem listItem = (ListItem)songFragment.recommendListView.getItemAtPosition(i);
				if (listItem != null && listItem instanceof SongEntry) {
					Navigator2.openItem(songFragment.getActivity(), ((SongEntry)listItem).getSongItem().toJson(), null, null, null);
				}
				break;
			}
		}
	}
}
