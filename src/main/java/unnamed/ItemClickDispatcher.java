package unnamed;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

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
 * type or the cast throws ClassCastException: 0 for the autocomplete view, 1 for SongListFragment,
 * 2 for PodcastPagerAdapter, anything else for SongFragment.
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

			case 0: {
				MaterialAutoCompleteTextView atv = (MaterialAutoCompleteTextView)this.target;
				ListPopupWindow dropDown = atv.g;
				// A negative position means no row was given, so the popup's selection is used,
				// and only when dropDown.a() is true.
				Object selectedItem = i < 0 ?
						(!dropDown.a() ? null : dropDown.d.getSelectedItem()) :
						atv.getAdapter().getItem(i);
				// The view is updated before the user's listener runs, and the popup is dismissed
				// only after it returns.
				MaterialAutoCompleteTextView.a(atv, selectedItem);
				AdapterView.OnItemClickListener userOnClickListener = atv.getOnItemClickListener();
				if (userOnClickListener != null) {
					if (v != null && i >= 0) {
						av = dropDown.d;
					} else {
						// no clicked view: report the popup's current selection instead
						av = dropDown.d;
						v = !dropDown.a() ? null : dropDown.d.getSelectedView();
						i = !dropDown.a() ? -1 : dropDown.d.getSelectedItemPosition();
						l = !dropDown.a() ? Long.MIN_VALUE : dropDown.d.getSelectedItemId();
					}
					userOnClickListener.onItemClick(av, v, i, l);
				}
				dropDown.dismiss();
				break;
			}

			case 1: {
				SongListFragment plf = (SongListFragment)this.target;
				ListItem listItem = (ListItem)plf.listView.getItemAtPosition(i);
				if (listItem != null) {
					if (listItem instanceof FolderItem) {
						FolderItem pl = (FolderItem)listItem;
						if ((MainPage)plf.getActivity() != null) {
							// A folder without "ref" queries with an empty id.
							String pId = pl.json.optString("ref", "");
							FragmentActivity activity = plf.getActivity();
							ArrayList spotifyResultsList = new ArrayList<>();
							if (((MainPage)activity).getDatabaseHelper() != null && ((MainPage)activity).getDatabaseHelper().isOpen()) {
								Cursor cursor = ((MainPage)activity).getDatabaseHelper().querySongCursor(pId);
								int n = cursor.getCount();
								// Rows are read from last to first, so x counts from the end. With
								// 3 rows, the last row gets order 0 and the first gets 2.
								cursor.moveToLast();
								for (int x = 0; x < n; ++x) {
									songItem = new SongItem(cursor.getString(0), cursor.getString(2),
											cursor.getString(3), cursor.getString(4), x, cursor.getInt(6),
											cursor.getString(7), cursor.getInt(8) == 1);
									cursor.moveToPrevious();
									source = songItem.source;
									js = new JSONObject();
									try {
										js.put("tt", songItem.name);
										js.put("tm", songItem.time);
										js.put("f", songItem.ytId);
										js.put("thumb", songItem.thumbnail);
										js.put("_id", songItem.songId);
										js.put("musicIndex", songItem.order);
										js.put("source", source);
										js.put("artist", songItem.artist);
										js.put("recommendedNextPlaylist", songItem.recommendedNextPlaylist);
										js.put("dbIndex", songItem.dbIndex);
										JSONArray pblArray = new JSONArray();
										for (int y = 0, m = songItem.playlistIds.size(); y < m; ++y) {
											pblArray.put(songItem.playlistIds.get(y));
										}
										js.put("pbl", pblArray);
									} catch (JSONException e) {
										e.printStackTrace();
									}
									if (source == MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal()) {
										item = new SongListItem(activity, js, songItem.order, true);
									} else if (source == MusicSource.MUSIC_SOURCE_MP3.ordinal()) {
										item = new SongListItem(activity, js, songItem.order, false);
									} else {
										// Any source other than YouTube or MP3 throws and ends the
										// whole loop.
										throw new RuntimeException("Unsupported music source is detected");
									}
									spotifyResultsList.add(item);
								}
								cursor.close();
							}
							// The page is opened even when the database is closed, and then it
							// shows an empty list.
							musicListFragment = ((MainPage)plf.getActivity()).openVectorPage(false);
							musicListFragment.items = spotifyResultsList;
							musicListFragment.setupAdapter();
						}
					} else {
						Navigator2.openItem(plf.getActivity(), listItem.getKey(), null, null, null);
					}

				}
				break;
			}

			case 2: {
				PodcastPagerAdapter ppa = (PodcastPagerAdapter)this.target;
				// instanceof also rejects a null row.
				ListItem listItem = (ListItem) av.getItemAtPosition(i);
				if (listItem instanceof EpisodeItem2) {
					Navigator2.openItem(ppa.mainPage, listItem.getKey(), null, null, null);
				}
				break;
			}

			default: {  //SongFragment
				SongFragment songFragment = (SongFragment)this.target;
				// Called before the row lookup, whatever row was clicked.
				MixerBoxUtils.runWhenMainPageReady(songFragment.getActivity());
				ListItem listItem = (ListItem)songFragment.recommendListView.getItemAtPosition(i);
				if (listItem != null && listItem instanceof SongEntry) {
					Navigator2.openItem(songFragment.getActivity(), ((SongEntry)listItem).getSongItem().getKey(), null, null, null);
				}
				break;
			}
		}
	}
}
