/*
 * Routes clicks from a song list fragment's buttons to one of eleven behaviours, chosen by the
 * action id fixed at construction. These are opening comments, loading subscriber info, batch add,
 * move and remove of selected songs, select-all, leaving multi-select, adding songs to an empty
 * playlist, sharing, a playlist options menu and, for any other id, shuffle play. Every branch
 * reads state held by the fragment, such as its playlist, songs, selection set and flags. Most
 * branches cast the fragment's host activity to the main page to open screens or reach the player.
 * Confirmations and menu picks go back to the fragment through callback objects built with small
 * integer codes.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.safedk.android.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Click handler shared by the buttons of a {@link SongFragment}; {@link #actionId} selects the action.
 */
public final class SongFragmentActionListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 to 9 map to specific actions and every other value falls
     * through to shuffle play.
     */
    public final int actionId;
    /**
     * Fragment whose playlist, songs and selection state each branch reads or updates.
     */
    public final SongFragment fragment;

    public SongFragmentActionListener(final SongFragment fragment, final int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final SongFragment fragment;
        String text;
        SongFragmentAction action;
        switch(this.actionId) {
            case 0:
                fragment = this.fragment;
                // Only public playlists open comments; any other playlist gets a hint toast
                // instead.
                if(fragment.playlist.isPub) {
                    ((MainPage) fragment.getActivity()).openComments(fragment.playlist);
                    final JSONObject message = new JSONObject();
                    // A JSONException here is only printed, so the trace event is still sent,
                    // possibly without the playlist id.
                    try {
                        message.put("playlistId", fragment.playlist.id);
                    } catch(final JSONException e) {
                        e.printStackTrace();
                    }
                    MixerBoxUtils.sendTraceEvent(fragment.getActivity(), "ClickCommentButton", message);
                }
                else {
                    MixerBoxUtils.showToastMessage(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.comment_section_close_hint), Toast.LENGTH_SHORT);
                }
                break;
            case 1:

                fragment = this.fragment;
                fragment.logButtonClick("subsinfo");
                // An empty count string is skipped before parsing, and a parsed count of zero or
                // less also opens nothing.
                if(!fragment.playlist.subsCount.equals("")) {
                    if(Integer.parseInt(fragment.playlist.subsCount) > 0) {
                        String id = fragment.playlist.id;
                        // The page is opened and put into its loading state before the request
                        // goes out; the response handler, built with code 16, receives that page
                        // so the reply can fill it.
                        final VectorListFragment openVectorPage = ((MainPage) fragment.getActivity()).openVectorPage(VectorType.VECTOR_SUBSINFO.ordinal(), id, "dj", "");
                        final FragmentActivity hostActivity = fragment.getActivity();
                        openVectorPage.showLoading(true);

                        try {
                            // The id is URL-encoded only for the query string, since the unencoded
                            // id was already passed to the opened page; if encoding failed, the
                            // raw id would be sent.
                            id = URLEncoder.encode(id, "utf-8");
                        } catch(final UnsupportedEncodingException e2) {
                            e2.printStackTrace();
                        }
                        ApiClient.enqueueGetWithListener(ApiClient.buildUrl("subsInfoV2", null) + "&id=" + id, new ResponseHandler2(hostActivity, openVectorPage, hostActivity, 16));
                    }
                }
                break;
            case 2:
                fragment = this.fragment;
                {
                    // An empty selection stops here with a toast, so the dialog is only built for
                    // at least one song.
                    final ArrayList selectedSongs = fragment.getSelectedSongs();
                    if(selectedSongs.size() == 0) {
                        MixerBoxUtils.showToast(Toast.LENGTH_LONG, fragment.getActivity(), fragment.getResources().getString(R.string.select_at_least_one));
                        break;
                    } else{
                        final AddToPlaylistDialog addToPlaylistDialog = new AddToPlaylistDialog(fragment.getActivity(), selectedSongs, PlaySource.BATCH_ADD_BUTTON);
                        // Callback code 1 is attached before the dialog is shown so the fragment
                        // is told when the batch add completes.
                        addToPlaylistDialog.profile = new SongFragmentAction(fragment, 1);
                        addToPlaylistDialog.showDialogAgain();
                        break;
                    }
                }
            case 3:
                fragment = this.fragment;
                {
                    final ArrayList selectedSongs = fragment.getSelectedSongs();
                    if(selectedSongs.size() == 0) {
                        MixerBoxUtils.showToast(Toast.LENGTH_LONG, fragment.getActivity(), fragment.getResources().getString(R.string.select_at_least_one));
                    }
                    else {
                        // Same flow as batch add, but the callback also holds the selected songs
                        // so the move can act on them after the target playlist is picked.
                        final AddToPlaylistDialog addToPlaylistDialog = new AddToPlaylistDialog(fragment.getActivity(), selectedSongs, PlaySource.BATCH_MOVE_BUTTON);
                        addToPlaylistDialog.profile = new MainPageTask4(fragment, selectedSongs, 1);
                        addToPlaylistDialog.showDialogAgain();
                    }
                }
                break;
            case 4:
                fragment = this.fragment;
                {
                    final HashSet selectedPositions = fragment.selectedPositions;
                    // Clearing first makes the loop rebuild the selection from scratch; while
                    // multi-select is off the set stays empty and no entry is marked.
                    selectedPositions.clear();
                    final int count = fragment.songListView.getCount();
                    for (int i = 0; i < count; ++i) {
                        final ListItem listItem = (ListItem)fragment.songListView.getItemAtPosition(i);
                        // Only song entries are selectable and other row types are skipped; the
                        // contains check keeps each position in the set once.
                        if (listItem != null && listItem instanceof SongEntry) {
                            if (fragment.multiSelectActive && !selectedPositions.contains(i)) {
                                selectedPositions.add(i);
                                ((SongEntry)listItem).selected = true;
                            }
                        }
                    }
                    // A single refresh after the loop redraws every changed row at once.
                    fragment.adapterSource.notifyDataSetChanged();
                    break;
                }
            case 5:
                final SongFragment songFragment = this.fragment;
                final ArrayList selectedSongs = songFragment.getSelectedSongs();
                if(selectedSongs.size() == 0) {
                    MixerBoxUtils.showToast(Toast.LENGTH_LONG, songFragment.getActivity(), songFragment.getResources().getString(R.string.select_at_least_one));
                    break;
                } else{
                    final FragmentActivity hostActivity = songFragment.getActivity();
                    final PlaylistItem playlist = songFragment.playlist;
                    action = new SongFragmentAction(songFragment, 0);
                    // Without a host activity or a playlist there is nothing to confirm against,
                    // so the click is ignored.
                    if (hostActivity == null || playlist == null) {
                        break;
                    }
                    text = "";
                    // The message lists at most three titles, one per line; with five selected
                    // songs only the first three appear and no newline precedes the first.
                    for (int j = 0; j < Math.min(3, selectedSongs.size()); ++j) {
                        text = new StringBuilder().append(text).append((j == 0) ? "" : "\n").append(((MainPage)hostActivity).getSongTitle((SongItem)selectedSongs.get(j))).toString();
                    }
                    // Removal runs only from the yes button's runnable, and when it finishes, the
                    // action created with code 0 reports back to the fragment.
                    final Dialog showConfirmDialog = DialogUtils.showConfirmDialog(hostActivity, hostActivity.getResources().getString(R.string.dialog_title_remove_song), String.format(hostActivity.getResources().getString(R.string.dialog_tv_remove_song), new Object[] { text }), hostActivity.getResources().getString(R.string.dialog_yes), hostActivity.getResources().getString(R.string.dialog_no), (Runnable) () -> MixerBoxUtils.removeSongsFromPlaylist(hostActivity, playlist, selectedSongs, action::onComplete), null);
                    // The dialog is only shown while the host activity is not finishing.
                    if (!hostActivity.isFinishing()) {
                        showConfirmDialog.show();
                        break;
                    } else {
                        break;
                    }
                }
            case 6:
                this.fragment.exitMultiSelect();
                break;
            case 7:
                MixerBoxUtils.sendTraceEvent(this.fragment.getActivity(), "ClickEmptyPlaylistAddSongButton", null);
                ((MainPage) this.fragment.getActivity()).openAddSongRecommend(this.fragment.playlist.id, this.fragment.songs);
                break;
            case 8:
                this.fragment.logButtonClick("share");
                // Local playlists that pass the view model's check get a login prompt instead of a
                // share sheet.
                if(this.fragment.isLocal && this.fragment.playlistViewModel.isAllowedPlaylist(this.fragment.playlist.id)) {
                    MixerBoxUtils.showLoginPromptDialog(8, this.fragment.getActivity());
                }
                else {
                    final PlaylistItem playlist2 = this.fragment.playlist;
                    final String name = playlist2.name;
                    final String shareUrl = "https://www.share.example/list/" + playlist2.id;
                    // The subject is share_msg_0 + share_msg_1 + playlist name + share_msg_2,
                    // while the body is just the link built from the playlist id.
                    final String subjectPrefix = this.fragment.getResources().getString(R.string.share_msg_0) + this.fragment.getResources().getString(R.string.share_msg_1);
                    final String suffix = this.fragment.getResources().getString(R.string.share_msg_2);
                    final Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, subjectPrefix + name + suffix);
                    intent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                    // A chooser with a null title lets the user pick which app receives the
                    // plain-text share.
                    safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(this.fragment, Intent.createChooser(intent, null));
                }
                break;
            case 9:
                fragment = this.fragment;
                // The menu needs a host activity and at least one song; a null or empty song list
                // does nothing.
                if (fragment.getActivity() == null) {
                    break;
                }
                final ArrayList songs = fragment.songs;
                if (songs == null) {
                    break;
                }
                if (songs.size() == 0) {
                    break;
                }
                final ArrayList menuItems = new ArrayList();
                // The user's own song page and private playlists get the owner menu in the else
                // branch; any other playlist gets a menu that depends on whether it comes from a
                // local source.
                final boolean isMySongPage = ((MainPage) fragment.getActivity()).currentFragmentType == FragmentType.FRAGMENT_MY_SONG;
                // The display settings entry is added first, before any page-specific entries.
                MixerBoxUtils.addMenuItem(menuItems, fragment.getResources().getString(R.string.display_option_hint), 2131231914, PlaylistMenuId.MENU_ID_DISPLAY_SETTING.ordinal());
                if (!isMySongPage && !fragment.playlist.isPrivate) {
                    if (fragment.isLocalSource()) {
                        MixerBoxUtils.addMenuItem(menuItems, fragment.getResources().getString(R.string.reorder), R.drawable.ic_option_reorder, PlaylistMenuId.MENU_ID_REORDER.ordinal());
                        MixerBoxUtils.addMenuItem(menuItems, fragment.getResources().getString(R.string.search_songs_in_playlist), R.drawable.ic_option_search, PlaylistMenuId.MENU_ID_SEARCH_IN_PLAYLIST.ordinal());
                        MixerBoxUtils.addMenuItem(menuItems, fragment.getResources().getString(R.string.rename_playlist), R.drawable.ic_option_edit, PlaylistMenuId.MENU_ID_RENAME_IN_PLAYLIST.ordinal());
                        MixerBoxUtils.addMenuItem(menuItems, fragment.getResources().getString(R.string.dialog_title_remove_playlist), R.drawable.ic_option_remove, PlaylistMenuId.MENU_ID_DELETE_PLAYLIST.ordinal());
                    }
                    else {
                        MixerBoxUtils.addMenuItem(menuItems, fragment.getResources().getString(R.string.select_songs), R.drawable.ic_option_select, PlaylistMenuId.MENU_ID_BATCH_EDIT.ordinal());
                        MixerBoxUtils.addMenuItem(menuItems, fragment.getResources().getString(R.string.search_songs_in_playlist), R.drawable.ic_option_search, PlaylistMenuId.MENU_ID_SEARCH_IN_PLAYLIST.ordinal());
                        MixerBoxUtils.addMenuItem(menuItems, fragment.getResources().getString(R.string.copy_to_my_playist), R.drawable.ic_option_add_to, PlaylistMenuId.MENU_ID_COPY_PLAYLIST.ordinal());
                        MixerBoxUtils.addMenuItem(menuItems, fragment.getResources().getString(R.string.fast_browse), R.drawable.ic_option_headphone, PlaylistMenuId.MENU_ID_SONG_PREVIEW.ordinal());
                    }
                }
                else {
                    MixerBoxUtils.addMenuItem(menuItems, fragment.getResources().getString(R.string.select_songs), R.drawable.ic_option_select, PlaylistMenuId.MENU_ID_BATCH_EDIT.ordinal());
                    MixerBoxUtils.addMenuItem(menuItems, fragment.getResources().getString(R.string.reorder), R.drawable.ic_option_reorder, PlaylistMenuId.MENU_ID_REORDER.ordinal());
                    // The special playlist gets its own search label and is offered no rename,
                    // delete, lock or unlock entries.
                    if (fragment.isSpecialPlaylist) {
                        MixerBoxUtils.addMenuItem(menuItems, fragment.getResources().getString(R.string.search_songs_in_liked_music), R.drawable.ic_option_search, PlaylistMenuId.MENU_ID_SEARCH_IN_PLAYLIST.ordinal());
                    }
                    else {
                        MixerBoxUtils.addMenuItem(menuItems, fragment.getResources().getString(R.string.search_songs_in_playlist), R.drawable.ic_option_search, PlaylistMenuId.MENU_ID_SEARCH_IN_PLAYLIST.ordinal());
                    }
                    if (!fragment.isSpecialPlaylist) {
                        MixerBoxUtils.addMenuItem(menuItems, fragment.getResources().getString(R.string.rename_playlist), R.drawable.ic_option_edit, PlaylistMenuId.MENU_ID_RENAME_IN_PLAYLIST.ordinal());
                        MixerBoxUtils.addMenuItem(menuItems, fragment.getResources().getString(R.string.dialog_title_remove_playlist), R.drawable.ic_option_remove, PlaylistMenuId.MENU_ID_DELETE_PLAYLIST.ordinal());
                        // A public playlist is offered locking, a non-public one unlocking.
                        if (fragment.playlist.isPub) {
                            MixerBoxUtils.addMenuItem(menuItems, fragment.getResources().getString(R.string.dialog_title_lock_playlist), R.drawable.ic_option_lock, PlaylistMenuId.MENU_ID_LOCK_PLAYLIST.ordinal());
                        }
                        else {
                            MixerBoxUtils.addMenuItem(menuItems, fragment.getResources().getString(R.string.dialog_title_unlock_playlist), R.drawable.ic_option_lock_open, PlaylistMenuId.MENU_ID_UNLOCK_PLAYLIST.ordinal());
                        }
                    }
                    MixerBoxUtils.addMenuItem(menuItems, fragment.getResources().getString(R.string.fast_browse), R.drawable.ic_option_headphone, PlaylistMenuId.MENU_ID_SONG_PREVIEW.ordinal());
                }
                if (menuItems.size() > 0) {
                    // Menu picks are dispatched back to the fragment through a wrapper built with
                    // code 14.
                    DialogUtils.createMenuDialog(fragment.getActivity(), menuItems, new DispatchWrapper(fragment, 14), false).show();
                }
                break;
            default:
                // Any id outside 0 to 9 lands here; when the fragment has no songs, nothing
                // happens beyond logging the click.
                fragment = this.fragment;
                fragment.logButtonClick("shufflePlay");
                if(this.fragment.songs.size() > 0) {
                    final MusicServiceBinder playerController = ((MainPage) this.fragment.getActivity()).playerController;
                    if(playerController != null) {
                        // Fast browse on the window player is ended before playAll(true) starts; a
                        // missing controller or binder just skips that step.
                        final PlayerBinder binder = playerController.service.windowPlayerController;
                        if (binder != null) {
                            binder.service.endFastBrowse();
                        }
                    }
                    this.fragment.playAll(true);
                }
                break;
        }
    }

    /**
     * Logs the startActivity call, then starts the activity only for a non-null intent, so a null
     * intent is silently dropped.
     */
    public static void safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(final Fragment fragment, final Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity" + "(Landroid/content/Intent;)V");
        if (intent != null) {
            fragment.startActivity(intent);
        }
    }
}
