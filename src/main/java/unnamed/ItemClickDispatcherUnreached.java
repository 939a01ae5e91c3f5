/*
 * Handles a tap on a row of the list held by target, and acts only when kind is 1. A tap on a
 * folder row reads that folder's songs from the main page's database, starting at the last cursor
 * row, turns them into song rows and shows them on a newly opened list page. Any other row is
 * opened through Navigator2.openItem with its JSON.
 */
package unnamed;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kind 1 of ItemClickDispatcher (a SongListFragment's rows), constructed nowhere in this version
 * of the app (no `new ItemClickDispatcher(target, 1)` exists in the tree), moved here verbatim from
 * ItemClickDispatcher.onItemClick(). It needs SongListFragment, which exists nowhere, so this file
 * is left out of the build.
 */
public final class ItemClickDispatcherUnreached implements AdapterView.OnItemClickListener {

	/**
	 * Only kind 1 does anything; with any other value, onItemClick returns without effect.
	 */
	public final int kind;
	public final Object target;

	public ItemClickDispatcherUnreached(Object target, int tag) {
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

			case 1: {
				SongListFragment plf = (SongListFragment)this.target;
				// If the list has no item at position i, the tap is ignored.
				ListItem listItem = (ListItem)plf.listView.getItemAtPosition(i);
				if (listItem != null) {
					if (listItem instanceof FolderItem) {
						FolderItem pl = (FolderItem)listItem;
						if ((MainPage)plf.getActivity() != null) {
							// The folder's "ref" value picks which songs are queried; a folder
							// without that key gives an empty id.
							String pId = pl.json.optString("ref", "");
							FragmentActivity activity = plf.getActivity();
							ArrayList spotifyResultsList = new ArrayList<>();
							// If the database is missing or closed, no songs are read, but the
							// page below still opens with an empty list.
							if (((MainPage)activity).getDatabaseHelper() != null && ((MainPage)activity).getDatabaseHelper().isOpen()) {
								Cursor cursor = ((MainPage)activity).getDatabaseHelper().querySongCursor(pId);
								try {
								int n = cursor.getCount();
								// Rows are read from the last one back to the first. With three
								// rows, the last gets x 0 and the first gets x 2, so the list
								// shows them in reverse cursor order. Cursor column 8 becomes true
								// only when it holds 1.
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
									// Only the YouTube and MP3 sources are accepted, and the
									// boolean argument tells them apart. Any other source throws,
									// and the finally block still closes the cursor.
									if (source == MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal()) {
										item = new SongListItem(activity, js, songItem.order, true);
									} else if (source == MusicSource.MUSIC_SOURCE_MP3.ordinal()) {
										item = new SongListItem(activity, js, songItem.order, false);
									} else {
										throw new RuntimeException("Unsupported music source is detected");
									}
									spotifyResultsList.add(item);
								}
								} finally {
								cursor.close();
								}
							}
							// The items are set before setupAdapter, so the adapter is built over
							// the song rows just read.
							musicListFragment = ((MainPage)plf.getActivity()).openVectorPage(false);
							musicListFragment.items = spotifyResultsList;
							musicListFragment.setupAdapter();
						}
					} else {
						Navigator2.openItem(plf.getActivity(), listItem.getJson(), null, null, null);
					}

				}
				break;
			}

		}
	}
}
