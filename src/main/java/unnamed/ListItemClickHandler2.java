/*
 * Routes list-row clicks from many screens through one listener, with a fixed integer opcode
 * choosing the branch and the stored target cast to the screen type that branch expects. Branches
 * either toggle selection flags and refresh an adapter, build a track list and post a play event
 * on the EventBus, remove a trailing load-more row and request the next page through ApiClient, or
 * hand the row's JSON to Navigator2.openItem. The opcode and target never change after
 * construction, and they must agree: a target of the wrong type fails its cast when the first
 * click arrives. Any opcode not matched by a case, including values above 21, falls to the default
 * branch, which expects a VectorListFragment.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.MixerBoxUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared list item click listener; the opcode selects which screen's handling applies to the target.
 */
public final class ListItemClickHandler2 implements AdapterView.OnItemClickListener {

	/**
	 * Selects the switch branch in onItemClick; it is fixed at construction, so one instance
	 * always serves a single screen type.
	 */
	public final int opcode;
	/**
	 * Screen object that owns the list state; each branch casts it to the type it expects and
	 * reads or mutates that object's fields directly.
	 */
	public final Object target;

	/**
	 * Each branch returns right after handling the click, so at most one case body runs per click
	 * and no branch falls through to another.
	 */
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// Branches 0 to 21 name a concrete target type; every other value is handled as a
		// VectorListFragment in the default branch.
		switch (opcode) {
			case 0:
				((AddToPlaylistDialog)target).selectItem(position);
				return;
			case 1: {
				PlaylistEditDialog dialog = (PlaylistEditDialog)target;
				// Only folder rows toggle; a click on any other row type leaves selection and
				// buttons untouched.
				if (dialog.items.get(position) instanceof FolderItem) {
					FolderItem item = (FolderItem) dialog.items.get(position);
					var playlistId = item.playlistId;
					// Keeps the playlist-id collection and the row's own selected flag in step, so
					// the adapter redraw and the saved selection agree.
					if (dialog.selectedItems.contains(playlistId)) {
						dialog.selectedItems.remove(playlistId);
						item.selected = false;
					} else {
						dialog.selectedItems.add(playlistId);
						item.selected = true;
					}
					// Enabled after every toggle, even one that empties the selection.
					dialog.setActionButtonsEnabled(true);
					if (dialog.adapter != null) {
						dialog.adapter.setItems(dialog.items);
					}
				}
				return;
			}
			case 2: {
				YouTubePlaylistImportDialog dialog = (YouTubePlaylistImportDialog) target;
				FolderItem item = (FolderItem) dialog.items.get(position);
				// The row's previous selected state decides whether this click deselects or
				// selects.
				boolean wasSelected = item.selected;
				// checkedStates decides which of the two collections this position belongs to, so
				// add and remove always target the same collection for a given row.
				boolean isChecked = (Boolean) dialog.checkedStates.get(position);
				var unExcludes = dialog.excludedIds;
				var excludeItems = dialog.selectedIds;
				Context context=dialog.context;
				if (wasSelected) {
					item.selected = false;
					if (isChecked) {
						unExcludes.remove(position);
					} else {
						excludeItems.remove(position);
					}

					// Once fewer rows are chosen than exist, the select-all box is switched to its
					// unchecked drawable; the Boolean tag records that state so the image is
					// reloaded only on a change.
					if (unExcludes.size() + excludeItems.size() < dialog.items.size()) {
						if ((Boolean)dialog.selectAllCheckbox.getTag()) {
							dialog.selectAllCheckbox.setTag(false);
							ImageLoader2.loadDrawable(context, R.drawable.ic_check_box_select, dialog.selectAllCheckbox, ImageType.IMAGE_TYPE_OTHERS.ordinal());
						}
					}
				} else {
					// In this mode selection is single-choice: every row is cleared and removed
					// from both collections before the clicked row is selected.
					if (AppFlags.fromPlaylists) {
						for (int i = 0; i < dialog.items.size(); i++) {
							((FolderItem) dialog.items.get(i)).selected = false;
							if ((Boolean) dialog.checkedStates.get(i)) {
								unExcludes.remove(i);
							} else {
								excludeItems.remove(i);
							}
						}
					}
					item.selected = true;
					if (isChecked) {
						unExcludes.add(position);
					} else
						excludeItems.add(position);

					// When both collections together cover every row, the select-all box flips to
					// checked; for example with 5 rows, 3 in one collection and 2 in the other,
					// the sum 5 matches.
					if (unExcludes.size() + excludeItems.size() == dialog.items.size()) {
						if (!(Boolean)dialog.selectAllCheckbox.getTag()) {
							dialog.selectAllCheckbox.setTag(true);
							ImageLoader2.loadDrawable(context, R.drawable.ic_check_box, dialog.selectAllCheckbox, ImageType.IMAGE_TYPE_OTHERS.ordinal());
						}
					}

				}
				// Confirm stays enabled while at least one row is in either collection.
				dialog.setYesEnabled(unExcludes.size() + excludeItems.size() > 0);
				dialog.listAdapter.setItems(dialog.items);
				return;
			}
			case 3: {
				ReactionListDialog dialog = (ReactionListDialog)target;
				Context context = dialog.context;
				try {
					DjData mediaSummary = ((DjListItem) dialog.reactions.get(position)).data;
					String vectorType = "dj";
					// Opens a sheet for the clicked reaction's media id with the fixed type "dj".
					PlaylistDialogBinding djSheet = new PlaylistDialogBinding(context, mediaSummary.mediaId, vectorType);
					// Shows the sheet only when its dialog exists and the host activity is not
					// finishing, since showing a dialog over a finishing activity fails.
					if ((BottomSheetDialog)djSheet.mediaSourceIcon !=null &&!((Activity) djSheet.rootView).isFinishing())
						((BottomSheetDialog)djSheet.mediaSourceIcon).show();
					JSONObject jsonPayload = new JSONObject();
					jsonPayload.put("artistype", "PodcastUser");
					jsonPayload.put("id", mediaSummary.mediaId);
					jsonPayload.put("userName", mediaSummary.mediaName);
					// Impression trace payload carries the artist type, id and name of the opened
					// entry.
					MixerBoxUtils.sendTraceEvent(context, "djPageImpression", jsonPayload);
				} catch (Exception e) {
					// Any failure in the cast, sheet construction or JSON building is reported
					// rather than thrown back into the list view.
					ErrorReporter.getInstance().report(e);
				}
				return;
			}
			case 4: {
				ReplaceSongDialog dialog = (ReplaceSongDialog)target;
				HashMap cachedSongs = dialog.cache;
				// Rows with no cached SongItem are not selectable, so the click is ignored.
				if (cachedSongs==null|| cachedSongs.get(position) ==null)
					return;
				ArrayList candidates = dialog.candidates;
				if (candidates.get(position) instanceof SongEntry) {
					// A negative selectedIndex means nothing was selected yet, so there is no
					// earlier row to clear.
					int selectedPosition = dialog.selectedIndex;
					if (selectedPosition >= 0)
						((SongEntry) candidates.get(selectedPosition)).selected = false;

					((SongEntry) candidates.get(position)).selected = true;
					// Stored so the next click can clear this row first, keeping the choice
					// single.
					dialog.selectedIndex = position;
					dialog.adapter.setItems(candidates);
					dialog.yesButton.setAlpha(1f);
					dialog.yesButton.setEnabled(true);
					SongItem songItem = (SongItem) cachedSongs.get(position);
					ArrayList<SongItem> track = new ArrayList<>();
					track.add(songItem);
					// Plays the chosen candidate alone as a one-track single-music request
					// starting at index 0, acting as a preview.
					EventBus.getDefault().post(new PlayRequestEvent(null, 0, track, true, WindowPlayType.WINDOW_PLAY_TYPE_SINGLE_MUSIC, false, true));
				}
				return;
			}
			case 5: {
				SelectSongDialogFragment fragment = (SelectSongDialogFragment)target;
				int selectedIndex = fragment.selectedIndex;
				// Clicking the row that is already selected does nothing.
				if (position != selectedIndex) {
					// AdapterView.getItemAtPosition returns null for a negative position, which
					// covers the case where nothing was selected before.
					EpisodeItem episodeItem = (EpisodeItem) parent.getItemAtPosition(selectedIndex);
					if (episodeItem != null)
						episodeItem.selected = false;

					fragment.selectedIndex = position;
					((EpisodeItem) parent.getItemAtPosition(position)).selected = true;
					fragment.songAdapter.notifyDataSetChanged();
					fragment.setOkEnabled(true);
				}
				return;
			}
			case 6: {
				PlaylistPickerSheet sheet = (PlaylistPickerSheet)target;
				// Acts only on a new position that has an entry in playlistByPosition.
				if (position != sheet.selectedIndex && sheet.playlistByPosition.get(position) != null) {
					FolderItem item = (FolderItem) parent.getItemAtPosition(sheet.selectedIndex);
					if (item != null) {
						item.selected = false;
					}
					sheet.selectedIndex = position;
					item = (FolderItem) parent.getItemAtPosition(position);
					item.selected = true;
					sheet.adapter.setItems(sheet.items);
					sheet.setOkEnabled(true);
				}
				return;
			}
			case 7: {
				SongSelectDialog dialog = (SongSelectDialog)target;
				// Acts only on a new position that has an entry in itemCache.
				if (position != dialog.selectedIndex && dialog.itemCache.get(position) != null) {
					SongEntry selectedItem = (SongEntry) parent.getItemAtPosition(dialog.selectedIndex);
					if (selectedItem != null) {
						selectedItem.selected = false;
					}
					dialog.selectedIndex = position;
					selectedItem = (SongEntry) parent.getItemAtPosition(position);
					selectedItem.selected = true;
					dialog.songAdapter.notifyDataSetChanged();
					dialog.setOkEnabled(true);
				}
				return;
			}
			case 8: {
				PlaylistDialogBinding binding = (PlaylistDialogBinding)target;
				try {
					// The guideline field holds the row list for this binding; the clicked row's
					// JSON decides between opening a playlist sheet and playing music.
					JSONObject itemJson = ((ListItem)((ArrayList) binding.guideline).get(position)).getJson();
					itemJson.toString();
					if (itemJson.optString("type","").equals("playlist")) {
						// A playlist row with an empty ref opens nothing.
						if (!itemJson.optString("ref","").isEmpty()) {
							PlaylistDialogBinding playlistSheet = new PlaylistDialogBinding((Context)binding.rootView, itemJson.optString("ref"), "playlist");
							if ((BottomSheetDialog)playlistSheet.mediaSourceIcon !=null &&!((Activity) playlistSheet.rootView).isFinishing())
								((BottomSheetDialog)playlistSheet.mediaSourceIcon).show();
						}
					} else if (itemJson.optString("type","").equals("music") && (Context)binding.rootView instanceof MainPage) {
						ArrayList<SongItem> track = new ArrayList<>();
						// Posts a one-track request built from the row JSON, after recording a
						// clickMusic action for its ytId.
						SongItem song = new SongItem(itemJson);
						track.add(song);
						((MainPage)binding.rootView).logSongAction(song.ytId,"clickMusic");
						EventBus.getDefault().post(new PlayRequestEvent(null, 0, track, true, WindowPlayType.WINDOW_PLAY_TYPE_SINGLE_MUSIC, false, true));
					}
				} catch (Exception e) {
					// JSON and cast failures are reported, so a bad row cannot crash the click.
					ErrorReporter.getInstance().report(e);
				}
				return;
			}
			case 9: {
				PlaylistCommentsFragment fragment = (PlaylistCommentsFragment)target;
				// Only the load-more row reacts; other comment rows ignore clicks.
				if (fragment.commentsList.getItemAtPosition(position) instanceof LoadMoreItem) {
					MainPage mainActivity = (MainPage) fragment.getActivity();
					// The next page starts at loadedCount, the number of comments already loaded.
					String url = ApiClient.commentsUrl(fragment.loadedCount, fragment.playlistId);
					// The progress bar is shown before the request is sent, while it is
					// outstanding.
					fragment.progressBar.setVisibility(View.VISIBLE);
					ApiClient.get(url,new PlaylistCommentCallback(fragment, mainActivity, mainActivity, 0));
				}
				return;
			}
			case 10: {
				ArtistFragment fragment = (ArtistFragment)target;
				// Called before the row lookup in this branch and in several of the branches
				// below.
				MixerBoxUtils.runWhenMainPageReady(fragment.getActivity());
				ListItem item = (ListItem) fragment.listView.getItemAtPosition(position);
				if (item != null) {
					Navigator2.openItem(fragment.getActivity(), item.getJson(), null, null, null);
				}
				return;
			}
			case 11: {
				SearchQueryFragment fragment = (SearchQueryFragment)target;
				// Plays the fragment's own episodeItem, not the clicked row, whenever the clicked
				// row is an episode.
				if ((ListItem) fragment.listView.getItemAtPosition(position) instanceof EpisodeItem2) {
					ArrayList<SongItem> track = new ArrayList<>();
					track.add(fragment.episodeItem.toSongItem());

					if (fragment.cursor !=null) {
						try {
							// The cursor string is read as a number and divided by 1000 with the
							// result cast to int, e.g. "90000" gives 90; text that does not parse
							// resets the mode to 0.
							fragment.sortMode = (int) (Long.parseLong(fragment.cursor) / 1000);
						} catch (Exception e) {
							fragment.sortMode = 0;
						}
					}
					EventBus.getDefault().post(new PlaylistPlayEvent(track, null, 0, fragment.sortMode, false));
				}
				return;
			}
			case 12: {
				AlbumFragment fragment = (AlbumFragment)target;
				MixerBoxUtils.runWhenMainPageReady(fragment.getActivity());
				ListItem item = (ListItem) fragment.listView.getItemAtPosition(position);
				if (item != null) {
					Navigator2.openItem(fragment.getActivity(), item.getJson(), null, null, null);
				}
				return;
			}
			case 13: {
				PlaylistFragment fragment = (PlaylistFragment)target;
				MixerBoxUtils.runWhenMainPageReady(fragment.getActivity());
				ListItem item = (ListItem) fragment.listView.getItemAtPosition(position);
				if (item != null) {
					Navigator2.openItem(fragment.getActivity(), item.getJson(), null, null, null);
				}
				return;
			}
			case 14: {
				PodcastShowFragment fragment = (PodcastShowFragment)target;
				ListItem item = (ListItem) fragment.listView.getItemAtPosition(position);
				// Header rows are not clickable.
				if (item != null && !(item instanceof PodcastEpisodeHeaderItem)) {
					// Load-more is handled only once some episodes are loaded; with zero, the
					// click falls to no branch and does nothing.
					if (item instanceof LoadMoreItem && fragment.loadedEpisodeCount > 0) {
						FragmentActivity activity = fragment.getActivity();
						if (activity !=null && !fragment.podcastId.isEmpty()) {
							// Drops the last row, which is taken to be the load-more row, before
							// the next page arrives.
							fragment.items.remove(fragment.items.size() - 1);
							fragment.adapterSource.setItems(fragment.items);
							fragment.progressBar.setVisibility(View.VISIBLE);
							String url = ApiClient.episodesUrl(fragment.loadedEpisodeCount, fragment.podcastId);
							// Non-RSS sources flush already pending items instead of making a
							// request; RSS sources POST a JSON array holding the podcast id, e.g.
							// ["abc"], to the episodes URL offset by the loaded count.
							if (fragment.sourceType != IdentifierType.RSS_LINK.ordinal()) {
								fragment.flushPendingItems();
							} else {
								ApiClient.post(url,										RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "[\"" +
												fragment.podcastId + "\"]"), new ApiResponseHandler(fragment, activity, 19));
							}
						}
					} else if (item instanceof EpisodeItem2) {
						EpisodeItem2 clickedEpisode = ((EpisodeItem2)item);
						String episodeId = clickedEpisode.episodeId;
						String guid = clickedEpisode.guid;
						ArrayList<SongItem> songs = new ArrayList<>();
						int index = 0;
						// Builds a queue of every episode row in list order while locating the
						// clicked one, so playback can move on to its neighbours.
						for (int i = 0; i < fragment.items.size(); ++i) {
							ListItem listItem = (ListItem) fragment.items.get(i);
							if (listItem instanceof EpisodeItem2) {
								EpisodeItem2 episode = (EpisodeItem2)listItem;
								songs.add(episode.toSongItem());
								// The clicked episode's guid decides the match key: an empty guid
								// falls back to matching by episodeId, otherwise guids are
								// compared; if nothing matches, index stays 0.
								if (guid.isEmpty()) {
									if (episode.episodeId.equals(episodeId))
										index = songs.size() - 1;
								} else {
									if (episode.guid.equals(guid))
										index = songs.size() - 1;
								}
							}
						}
						// Only episodes with a guid also open their episode page.
						if (!guid.isEmpty() && fragment.getActivity() instanceof MainPage)
							((MainPage)fragment.getActivity()).showEpisodePage(item.getJson(), false, false, "");

						if (fragment.getActivity() instanceof MainPage)
							EventBus.getDefault().post(new PlaylistPlayEvent(songs, null, index, 0, false));

						MixerBoxUtils.tracePlayPodcastEpisode(fragment.getActivity(), clickedEpisode);
					} else {
						Navigator2.openItem(fragment.getActivity(), item.getJson(), null, null, null);
					}
				}
				return;
			}
			case 15: {
				GenreFragment fragment = (GenreFragment)target;
				MixerBoxUtils.runWhenMainPageReady(fragment.getActivity());
				ListItem item = (ListItem) fragment.listView.getItemAtPosition(position);
				if (item != null) {
					Navigator2.openItem(fragment.getActivity(), item.getJson(), null, null, null);
				}
				return;
			}
			case 16: {
				RadioFragment fragment = (RadioFragment)target;
				MixerBoxUtils.runWhenMainPageReady(fragment.getActivity());
				ListItem item = (ListItem) fragment.listView.getItemAtPosition(position);
				if (item != null) {
					// Only the radio tab pages on load-more; in other tabs a load-more row is
					// opened like any item.
					if (fragment.tabType.equals("radio") && item instanceof LoadMoreItem) {
						// The trailing load-more row is removed only if it is still last, so
						// repeated clicks do not remove real rows.
						if (fragment.items.get(fragment.items.size() - 1) instanceof LoadMoreItem) {
							fragment.items.remove(fragment.items.size() - 1);
							fragment.refreshItems();
						}
						// The offset is the remaining row count times 30, e.g. 4 rows gives 120.
						ApiClient.get(ApiClient.radioUrl(fragment.items.size() * 30), new PageResponseCallback2(fragment, fragment.getActivity(), 0));
					} else {
						Navigator2.openItem(fragment.getActivity(), item.getJson(), null, null, null);
					}
				}
				return;
			}
			case 17: {
				PlaylistFragment2 fragment = (PlaylistFragment2)target;
				ListItem item = (ListItem) fragment.listView.getItemAtPosition(position);
				if (item != null) {
					if (item instanceof FolderItem) {
						view.findViewById(R.id.btn_container);
						MainPage mainPage = (MainPage)fragment.getActivity();
						String playlistId = ((FolderItem)item).playlistId;
						// A folder that is among the subscribed YouTube ids and not special
						// ignores the click.
						boolean subscribedNotSpecial = mainPage.pageState.youtubeIds.contains(playlistId) && !((FolderItem)item).isSpecial;
						if (subscribedNotSpecial)
							return;

						// Once the view model has loaded, folders open through their JSON; a
						// non-special folder whose id is the literal "null" only shows the
						// private-playlist toast.
						if (fragment.viewModel.loaded) {
							JSONObject json = ((FolderItem)item).json;
							if (playlistId.equals("null") && !((FolderItem)item).isSpecial) {
								Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.playlist_private_alert), Toast.LENGTH_SHORT).show();
							} else {
								fragment.handleRef(json);
								Navigator2.openItem(fragment.getActivity(), json, null, null, null);
							}
						} else {
							JSONObject json = ((FolderItem)item).json;
							try {
								// JSONObject.getString throws when "ref" is absent, which lands in
								// the catch below so the click does nothing.
								String ref = json.getString("ref");
								// Dispatches on ref: the MP3 id opens the MP3 page, "-999" asks
								// for login, the history id queries the database, allowed
								// playlists and subscriptions open a song page, and any other ref
								// does nothing.
								if (ref.equals("PLAYLISTMP3ID")) {
									fragment.trackPlaylistClick(PlaylistType.PLAYLIST_TYPE_MP3.ordinal(), ref);
									((MainPage)fragment.getActivity()).openMp3Page(Mp3PageType.MP3_PAGE_PLAYLISTS);
								} else {
									MixerBoxUtils.runWhenMainPageReady(fragment.getActivity());
									if (ref.equals("-999")) {
										fragment.trackPlaylistClick(PlaylistType.PLAYLIST_TYPE_MY_PLAYLIST_UNLOGIN.ordinal(), ref);
										MixerBoxUtils.showLoginPromptDialog(3, fragment.getActivity());
									} else if (ref.equals("PLAYLISTHISTORYID")) {
										// The history query runs on the IO scheduler and its
										// result is delivered to this callback on the main thread.
										ConfigCallback callback = new ConfigCallback(29, fragment, ref);
										((MainPage)fragment.getActivity()).getDatabaseHelper().queryPlaylist(ref).subscribeOn(Schedulers.io())
												.observeOn(AndroidSchedulers.mainThread()).subscribe(callback::accept);
									} else if (fragment.viewModel.isAllowedPlaylist(ref)) {
										fragment.trackPlaylistClick(PlaylistType.PLAYLIST_TYPE_MY_PLAYLIST.ordinal(), ref);
										// Prior song selections are cleared before a new song page
										// opens, so they do not carry over.
										fragment.viewModel.selectedSongs.clear();
										SongFragment songFragment = ((MainPage)fragment.getActivity()).openSongFragment(ref, true, BrowsingPage.BROWSING_PAGE_MY_PLAYLIST, false);
										songFragment.playlist = ((MainPage)fragment.getActivity()).getPlaylistById(ref);
										// Loads the playlist's songs into the song page just
										// opened, after attaching its playlist object.
										MixerBoxUtils.loadPlaylistSongs(fragment.getActivity(), ref, false, songFragment, 0);
									} else if (((MainPage)fragment.getActivity()).pageState.youtubeIds.contains(ref)) {
										fragment.trackPlaylistClick(PlaylistType.PLAYLIST_TYPE_MY_SUBS.ordinal(), ref);
										fragment.viewModel.selectedSongs.clear();
										SongFragment songFragment = ((MainPage)fragment.getActivity()).openSongFragment(ref, false, BrowsingPage.BROWSING_PAGE_MY_SUBSCRIPTION, false);
										songFragment.playlist = ((MainPage)fragment.getActivity()).getPlaylistById(ref);
										// Subscriptions load their songs through the song page
										// with -1 for both numeric arguments.
										songFragment.loadSongsPage(ref, -1, -1, false);
									}
								}
							} catch (Exception ignored) {
							}
						}
					} else {
						fragment.handleRef(item.getJson());
						Navigator2.openItem(fragment.getActivity(), item.getJson(), null, null, null);
					}
				}
				return;
			}
			case 18: {
				FavoriteFragment fragment = (FavoriteFragment)target;
				ListItem item = (ListItem) fragment.listView.getItemAtPosition(position);
				if (item != null) {
					Navigator2.openItem(fragment.getActivity(), item.getJson(), null, null, null);
				}
				return;
			}
			case 19: {
				PodcastListFragment fragment = (PodcastListFragment)target;
				Object row = fragment.listView.getItemAtPosition(position);
				// Only ListItem rows other than headers react.
				if (row instanceof ListItem && !(row instanceof PodcastEpisodeHeaderItem)) {
					ListItem item = (ListItem)row;
					if (item instanceof LoadMoreItem) {
						FragmentActivity activity = fragment.getActivity();
						// Load-more needs a MainPage host; without one the click is dropped.
						if (activity instanceof MainPage) {
							MainPage mainPage = (MainPage) activity;
							// Removes the last row, taken to be load-more, and shows progress
							// before requesting more from the fragment's key.
							fragment.items.remove(fragment.items.size() - 1);
							fragment.adapterSource.setItems(fragment.items);
							fragment.progressLayout.setVisibility(View.VISIBLE);
							ApiClient.get(fragment.key, new LibraryCallback(fragment, mainPage, mainPage, 1));
						}
					} else if (item instanceof EpisodeItem2) {
						EpisodeItem2 clickedEpisode = ((EpisodeItem2)item);
						String episodeId = clickedEpisode.episodeId;
						ArrayList<SongItem> episodes = new ArrayList<>();
						int index = 0;
						for (int i = 0; i < fragment.items.size(); i++) {
							ListItem listItem = (ListItem) fragment.items.get(i);
							if (listItem instanceof EpisodeItem2) {
								EpisodeItem2 episode = ((EpisodeItem2)listItem);
								episodes.add(episode.toSongItem());
								// The last episode whose id matches the clicked one sets the start
								// index; no match plays from 0.
								if (episode.episodeId.equals(episodeId))
									index = episodes.size() - 1;
							}
						}
						if (fragment.getActivity() instanceof MainPage)
							EventBus.getDefault().post(new PlaylistPlayEvent(episodes, null, index, 0, false));

						MixerBoxUtils.tracePlayPodcastEpisode(fragment.getActivity(), clickedEpisode);
					} else {
						Navigator2.openItem(fragment.getActivity(), item.getJson(), null, null, null);
					}
				}
				return;
			}
			case 20: {
				IndicatorListFragment fragment = (IndicatorListFragment)target;
				// The fourth binding view is the list this fragment shows.
				ListItem item = (ListItem) ((ObservableListView) fragment.binding.fourth).getItemAtPosition(position);
				if (item != null) {
					if (item instanceof EpisodeItem2) {
						String episodeId = ((EpisodeItem2)item).episodeId;
						ArrayList<SongItem> track = new ArrayList<>();
						int index = 0;
						for (int i = 0; i < fragment.items.size(); ++i) {
							ListItem listItem = (ListItem) fragment.items.get(i);
							if (listItem instanceof EpisodeItem2) {
								EpisodeItem2 episode = (EpisodeItem2)listItem;
								track.add(episode.toSongItem());
								// Same queue building as the other episode branches, matched by
								// episodeId only.
								if (episode.episodeId.equals(episodeId))
									index = track.size() - 1;
							}
						}
						EventBus.getDefault().post(new PlaylistPlayEvent(track, null, index, 0, false));
					} else if (item instanceof SubscribedPodcastItem) {
						try {
							// Reads the last podcast update check time and the stored array of
							// show ids marked as updated today.
							Long lastTime = PreferenceCache.getLong(0, "checkpodcastupdatetime", fragment.getActivity());
							JSONArray todayInfo = new JSONArray(PreferenceCache.getStringOrDefault(fragment.getActivity(), "podcastupdatedtoday", ""));
							Date date = new Date();
							// 24*60*60*1000 is 86,400,000 ms; only when the last check is newer
							// than that is the clicked show removed from the list, clearing its
							// marker.
							if (date.getTime() - lastTime < 24 * 60 * 60 * 1000) {
								JSONArray remaining = new JSONArray();
								for (int i = 0; i < todayInfo.length(); i++) {
									if (!todayInfo.getString(i).equals(((SubscribedPodcastItem)item).showId)) {
										remaining.put(todayInfo.get(i));
									}

								}
								PreferenceCache.putString(fragment.getActivity(), "podcastupdatedtoday", remaining.toString());
							}
						} catch (Exception ignored) {

						}
						Navigator2.openItem(fragment.getActivity(), item.getJson(), null, null, null);
					} else if (fragment.isScrollEnabled && item instanceof LoadMoreItem) {
						if (fragment.items.get(fragment.items.size() - 1) instanceof LoadMoreItem) {
							fragment.items.remove(fragment.items.size() - 1);
							if (fragment.adapterSource != null) {
								fragment.adapterSource.setItems(fragment.items);
							}
						}
						// The offset is the remaining row count times 20, e.g. 3 rows gives 60.
						String url = ApiClient.listUrl(fragment.items.size() * 20, fragment.query);
						ApiClient.get(url, new ApiResponseHandler(fragment, fragment.getActivity(), 26));
					} else
						Navigator2.openItem(fragment.getActivity(), item.getJson(), null, null, null);
				}
				return;
			}
			case 21: {
				SongFragment songFragment = (SongFragment)target;
				// Only the MP3 playlist calls runWhenMainPageReady before handling the click.
				if (songFragment.playlist.id.equals("PLAYLISTMP3ID"))
					MixerBoxUtils.runWhenMainPageReady(songFragment.getActivity());
				ListItem item = (ListItem) songFragment.songListView.getItemAtPosition(position);
				if (item != null) {
					if (item instanceof SongEntry) {
						// In multi-select mode a click toggles the row's position in
						// selectedPositions and its flag instead of playing.
						if (songFragment.multiSelectActive) {
							if (songFragment.selectedPositions.contains(position)) {
								songFragment.selectedPositions.remove(position);
								((SongEntry)item).selected = false;
							} else {
								songFragment.selectedPositions.add(position);
								((SongEntry)item).selected = true;
							}
							songFragment.adapterSource.notifyDataSetChanged();
						} else {
							// List positions include header rows, so they are subtracted to get
							// the song index, e.g. position 3 with one header gives 2.
							int songIndex = position - songFragment.songListView.getHeaderViewsCount();
							SongItem songItem = ((SongEntry)item).toSongItem();
							songFragment.playSong(songItem, songIndex, false, false);
							((MainPage)songFragment.getActivity()).logSongAction(songItem.ytId, "clickMusic");
							// In selection mode the list also scrolls to the played row.
							if (songFragment.inSelectionMode) {
								songFragment.scrollToItem(item);
							}
						}
					} else {
						Navigator2.openItem(songFragment.getActivity(), item.getJson(), null, null, null);
					}
				}
				return;
			}
			default: {
				int defaultIndex = VectorListFragment.DEFAULT_INDEX;
				VectorListFragment fragment = (VectorListFragment) target;
				FragmentActivity activity = fragment.getActivity();
				Object clickedRow = parent.getItemAtPosition(position);
				// Nothing happens if the fragment is detached or the row is not a ListItem.
				if (activity != null && clickedRow instanceof ListItem) {
					ListItem clickedItem = (ListItem) clickedRow;
					// Song rows in "dj" or "Music" lists play from the list; every other row opens
					// through Navigator2.
					if (SongEntry.isSongEntry(clickedItem) && (fragment.vectorType.equals("dj") || fragment.vectorType.equals("Music"))) {
						ArrayList<SongItem> songs = new ArrayList<>();
						int index = -1;
						// Walks every adapter row, collecting song rows into the queue and
						// numbering them by their order field.
						for (int i = 0; i < fragment.adapterSource.getCount(); ++i) {
							// The match uses reference identity and is checked before the current
							// row is added, so index equals the number of songs before the clicked
							// row, e.g. rows [header, A, B] clicked on B gives 1.
							if (fragment.adapterSource.getItem(i) == ((ObservableListView) fragment.binding.fourth).getItemAtPosition(position))
								index = songs.size();

							ListItem item = (ListItem) fragment.adapterSource.getItem(i);
							if (item instanceof SongEntry && SongEntry.isSongEntry(item)) {
								SongItem songItem = ((SongEntry)item).toSongItem();
								songItem.order = songs.size();
								songs.add(songItem);
							}
						}
						// Posts the queue only when the clicked row was found among song rows and
						// the host is a MainPage.
						if (index >= 0 && index < songs.size() && fragment.getActivity() instanceof MainPage) {
							EventBus.getDefault().post(new PlayRequestEvent(null, index, songs, true, WindowPlayType.WINDOW_PLAY_TYPE_SINGLE_MUSIC, false, true));
						}
					} else {
						Navigator2.openItem(activity, clickedItem.getJson(), null, null, null);
					}
				}
				return;
			}
		}
	}

	/**
	 * Takes the target first and the opcode second, the reverse of the field order.
	 */
	public ListItemClickHandler2(Object target, int opcode) {
		this.opcode = opcode;
		this.target = target;
	}
}
