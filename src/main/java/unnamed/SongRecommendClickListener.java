/*
 * Shared click handler for song rows, with its behaviour picked by the int given at construction.
 * Case 0 adds the owning row's song to its target playlist, either through the shared add routine
 * or, when pageState.loaded is false, through a local limit and duplicate check, and then removes
 * that song from the recommendation list on screen. Case 1 opens a song dialog or the add menu,
 * cases 2 and 3 forward to the row's listener, and any other value opens the add menu.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Iterator;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class SongRecommendClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 to 3 falls to the add-menu default.
     */
    public final int switching_field;
    public final SongEntry owner;

    @Override
    public final void onClick(View view) {
        int switching_field = this.switching_field;
        ArrayList items = null;
        boolean fromMp3 = true;
        SongEntry owner = this.owner;
        switch (switching_field) {
            case 0:
                {
                    Context context = owner.context;
                    // Nothing happens, not even the trace event, unless the row's context is a
                    // MainPage.
                    if (context != null && context instanceof MainPage) {
                        SongItem item = owner.getSongItem();
                        String ytId = item.ytId;
                        JSONObject object = new JSONObject();
                        try {
                            object.put("ytId", ytId);
                            object.put("playlistId", owner.targetPlaylistId);
                            String type = owner.type;
                            if (type != null) {
                                object.put("type", type);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Context ownerContext = owner.context;
                        MixerBoxUtils.sendTraceEvent(ownerContext, "AddRecommendedSong", object);
                        MainPage page = (MainPage) ownerContext;
                        String playlistId = owner.targetPlaylistId;
                        boolean isExtended = owner.isExtended;
                        if (page.pageState.loaded) {
                            // For extended rows a fresh SongItem is built from the item's fields,
                            // with an empty second argument and the name taken from
                            // getNameOrEmpty.
                            if (isExtended) {
                                String name = item.getNameOrEmpty();
                                String time = item.time;
                                String songId = item.ytId;
                                int order = item.order;
                                int source = item.source;
                                String thumbnail = item.thumbnail;
                                MixerBoxUtils.addSongToPlaylist(page, playlistId,
                                        new SongItem(order, "", name, source, time, songId, thumbnail), true, "", null,
                                        true, false);
                            } else {
                                MixerBoxUtils.addSongToPlaylist(page, playlistId, item, true, "", null, true, false);
                            }
                        } else if (page.canAddSongToPlaylist(playlistId)) {
                            ArrayList duplicates = new ArrayList<>();
                            ArrayList songs = new ArrayList<>();
                            songs.add(item);
                            PlaylistItem playlist = page.getPlaylistById(playlistId);
                            // hasDuplicate checks the one-song list against the target playlist;
                            // on a match the user must confirm, and DeferredTask3 carries the
                            // page, playlist id and song for that confirm action.
                            if (DatabaseHelper.getInstance(page).hasDuplicate(songs, playlist, duplicates)) {
                                Dialog dialog = DialogUtils.createConfirmDialog(page,
                                        page.getResources().getString(R.string.add_to_playlist),
                                        page.getResources().getString(R.string.duplicate_song_confirm),
                                        page.getResources().getString(R.string.dialog_yes),
                                        page.getResources().getString(R.string.dialog_cancel),
                                        new DeferredTask3(7, page, playlistId, item), null);
                                // The dialog is skipped when the page is already finishing.
                                if (!page.isFinishing()) {
                                    dialog.show();
                                }
                            } else {
                                page.addSongToPlaylist(playlistId, item);
                            }
                        } else {
                            AddToPlaylistDialog.showLocalLimitExceededDialog(page);
                        }
                        // This list cleanup runs after every add path, including the
                        // duplicate-dialog and limit-dialog paths, so the song leaves the list
                        // even when nothing has been added yet.
                        if (page.currentFragmentType == FragmentType.FRAGMENT_ADD_SONG_RECOMMEND) {
                            Fragment fragment = page.pageState.getCurrentFragment();
                            if (fragment instanceof ItemListFragment) {
                                ItemListFragment listFragment = (ItemListFragment) fragment;
                                // The recommended tab's rows, the list shown on its first page.
                                ListAdapter2 adapter = listFragment.adapter;
                                items = listFragment.pageRequest;
                                if (items != null && adapter != null) {
                                    // Drop the song just added from the recommendation list shown
                                    Iterator iterator = items.iterator();
                                    ListItem entry;
                                    // Scans for the first SongEntry with the same ytId; if none is
                                    // found the method returns without touching the adapter.
                                    do {
                                        if (!iterator.hasNext()) {
                                            return;
                                        }
                                        entry = (ListItem) iterator.next();
                                    } while (!(entry instanceof SongEntry)
                                            || !((SongEntry) entry).getSongItem().ytId.equals(ytId));
                                    // Only that first match is removed, and then the adapter
                                    // receives the shortened list.
                                    items.remove(entry);
                                    adapter.updateItems(items);
                                }
                            }
                        }
                    }
                    return;
                }
            case 1:
                {
                    // The trace event is sent before the context is cast to MainPage.
                    MixerBoxUtils.sendTraceEvent(owner.context, "ClickMusicItemAddButton", null);
                    Context context = owner.context;
                    // With an empty fragment stack the song dialog opens for this single song,
                    // with its boolean flag true only when the song's source equals the MP3 source
                    // ordinal; otherwise the add menu opens.
                    if (((MainPage) context).pageState.fragmentStack.size() == 0) {
                        SongItem item = owner.getSongItem();
                        ArrayList songs = new ArrayList<>();
                        songs.add(item);
                        int ordinal = MusicSource.MUSIC_SOURCE_MP3.ordinal();
                        DialogUtils.showSongDialog(context, songs, null, item.source != ordinal ? false : fromMp3, null);
                    } else {
                        MixerBoxUtils.showAddMenu(context, owner.getSongItem());
                    }
                    return;
                }
            case 2:
                {
                    SongRowListener listener = owner.listener;
                    if (listener != null) {
                        listener.onFolderClick(owner);
                    }
                    return;
                }
            // Behaves exactly like case 2.
            case 3:
                {
                    SongRowListener listener = owner.listener;
                    if (listener != null) {
                        listener.onFolderClick(owner);
                    }
                    return;
                }
            // Values other than 0 to 3 open the add menu for the row's song.
            default:
                MixerBoxUtils.showAddMenu(owner.context, owner.getSongItem());
                return;
        }
    }

    public SongRecommendClickListener(SongEntry songEntry, int n) {
        this.switching_field = n;
        this.owner = songEntry;
    }
}
