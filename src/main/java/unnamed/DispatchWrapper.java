/*
 * Wraps one object behind an integer kind so a single class can play several roles: a view binding
 * whose root is the payload view, a menu-selection listener, a text buffer, or a holder for a
 * handler. Constructors set the kind and payload together, and most later calls cast the payload
 * back according to the kind, so the two must agree. With kind 14, a menu selection drives the
 * playlist actions of a song list screen: reordering, hiding unplayable songs, searching,
 * renaming, deleting, locking, copying, fast browsing, batch editing and display settings. Any
 * other kind treats the selection as a video quality index for the floating player service.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.google.gson.internal.bind.TreeTypeAdapter;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.player.WindowMusicService;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public final class DispatchWrapper implements ViewBinding, ItemSelectionListener {
    // Selects which role this instance plays; payload holds the matching object.
    public int kind;
    /**
     * The payload type each kind expects: 3 holds a StringBuffer, 11 a Handler, 13 the root View
     * of an inflated row, and 14 a SongFragment. In onMenuAction, every kind other than 14 is cast
     * to WindowMusicService, so a mismatched pair fails with a ClassCastException when first used.
     */
    public Object payload;

    /**
     * Takes kind first, while the constructor further down takes payload first. Both store the
     * same two fields, so the argument order is the only difference between them.
     */
    public DispatchWrapper(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Inflates the empty list row without attaching it to parentView, leaving the attachment to
     * the caller such as a RecyclerView adapter. The layout's root must be a RelativeLayout or the
     * cast throws. The result is a kind 13 wrapper whose getRoot returns that layout.
     */
    public static DispatchWrapper inflateEmptyItem(LayoutInflater inflater, ViewGroup parentView) {
        View inflatedView = inflater.inflate(R.layout.listitem_empty, parentView, false);
        // Rejects a null inflation result straight away with a named NullPointerException, rather
        // than letting a null root surface later from getRoot.
        if (inflatedView == null) {
            throw new NullPointerException("rootView");
        }
        return new DispatchWrapper((RelativeLayout) inflatedView, 13);
    }

/**
 * Routes a chosen menu entry by comparing menuId with the ordinal of each PlaylistMenuId constant,
 * so the ids the menu builder hands out must be those ordinals. An id that matches no constant
 * under kind 14 is silently ignored.
 */
@Override
public final void onMenuAction(int menuId) {
        switch (this.kind) {
    case 14:
                if (menuId == PlaylistMenuId.MENU_ID_REORDER.ordinal()) {
                    SongFragment songFragment = (SongFragment) this.payload;
                    songFragment.reorderSongs();
                    return;
                } else if (menuId == PlaylistMenuId.MENU_ID_HIDE_UNPLAYABLE.ordinal()) {
                    SongFragment songFragment = (SongFragment) this.payload;
                    if (songFragment.getActivity() != null) {
                        String playlistId = songFragment.playlist.id;
                        // The preference string set holds the ids of playlists whose unplayable
                        // songs are hidden. Membership of this playlist's id decides which way the
                        // toggle goes, and a missing set counts as not hidden.
                        HashSet hiddenPlaylists = PreferenceCache.getStringSet(songFragment.getActivity(), "shouldhideunplayablevideos");
                        boolean isHidden = hiddenPlaylists == null ? false : hiddenPlaylists.contains(playlistId);
                        if (isHidden) {
                            songFragment.logButtonClick("ShowUnplayable");
                            lanmevia.mb32.utils.MixerBoxUtils.showToast(songFragment.getActivity(), songFragment.getActivity().getResources().getString(R.string.show_unplayable_videos), Toast.LENGTH_SHORT);
                            FragmentActivity activity = songFragment.getActivity();
                            // Re-reads the set instead of reusing hiddenPlaylists, then writes it
                            // back with this id removed. isHidden was true, so the set existed
                            // when it was first read.
                            HashSet hiddenPlaylistIds = PreferenceCache.getStringSet(activity, "shouldhideunplayablevideos");
                            if (hiddenPlaylistIds != null) {
                                hiddenPlaylistIds.remove(playlistId);
                                PreferenceCache.putStringSet(activity, "shouldhideunplayablevideos", hiddenPlaylistIds);
                            }
                        } else {
                            songFragment.logButtonClick("HideUnplayable");
                            lanmevia.mb32.utils.MixerBoxUtils.showToast(songFragment.getActivity(), songFragment.getActivity().getResources().getString(R.string.hide_unplayable_videos), Toast.LENGTH_SHORT);
                            FragmentActivity activity = songFragment.getActivity();
                            HashSet hiddenPlaylistIds = PreferenceCache.getStringSet(activity, "shouldhideunplayablevideos");
                            // On the first hide for any playlist no set has been stored yet, so a
                            // new one is created before the id is added and saved.
                            if (hiddenPlaylistIds == null) {
                                hiddenPlaylistIds = new HashSet();
                            }
                            hiddenPlaylistIds.add(playlistId);
                            PreferenceCache.putStringSet(activity, "shouldhideunplayablevideos", hiddenPlaylistIds);
                        }
                        // Re-filters the visible song list after the preference changes, so the
                        // toggle takes effect at once.
                        songFragment.applyFilter();
                        return;
                    }
                    return;
                } else if (menuId == PlaylistMenuId.MENU_ID_SEARCH_IN_PLAYLIST.ordinal()) {
                    SongFragment songFragment = (SongFragment) this.payload;
                    songFragment.logButtonClick("Search");
                    if (songFragment.getActivity() != null) {
                        String hint = songFragment.getResources().getString(R.string.search_songs_in_playlist);
                        // Playlists flagged as special, such as liked music, get their own search
                        // hint. The null check below falls back to the general playlist hint.
                        if (songFragment.isSpecialPlaylist) {
                            hint = songFragment.getResources().getString(R.string.search_songs_in_liked_music);
                        }
                        FragmentActivity activity = songFragment.getActivity();
                        if (activity != null) {
                            if (hint == null) {
                                hint = activity.getResources().getString(R.string.search_songs_in_playlist);
                            }
                            // The dialog's result goes to a DialogInputCallback of kind 2 bound to
                            // this fragment. The playlist's display name and an "enter search
                            // text" prompt are passed through as well.
                            Dialog inputDialog = DialogUtils.createInputDialog(activity, hint, null, activity.getResources().getString(R.string.dialog_ok), activity.getResources().getString(R.string.dialog_cancel), new DialogInputCallback(songFragment, 2), null, songFragment.playlist.displayName, activity.getResources().getString(R.string.enter_search_text), 5);
                            // Skips showing the dialog while the activity is finishing, since a
                            // dialog window cannot be attached to an activity that is being torn
                            // down.
                            if (!activity.isFinishing()) {
                                inputDialog.show();
                            }
                        }
                    }
                    return;
                } else if (menuId == PlaylistMenuId.MENU_ID_RENAME_IN_PLAYLIST.ordinal()) {
                    SongFragment songFragment = (SongFragment) this.payload;
                    songFragment.logButtonClick("Rename");
                    if (songFragment.getActivity() != null) {
                        DialogUtils.showRenameDialog(songFragment.getActivity(), songFragment.playlist);
                        return;
                    }
                    return;
                } else if (menuId == PlaylistMenuId.MENU_ID_DELETE_PLAYLIST.ordinal()) {
                    SongFragment songFragment = (SongFragment) this.payload;
                    songFragment.logButtonClick("Delete");
                    if (songFragment.getActivity() != null) {
                        DialogUtils.showDeleteDialog(songFragment.getActivity(), songFragment.playlist, null, 0, "playlist");
                        return;
                    }
                    return;
                } else if (menuId == PlaylistMenuId.MENU_ID_LOCK_PLAYLIST.ordinal()) {
                    FragmentActivity activity = ((SongFragment) this.payload).getActivity();
                    SongFragment songFragment = (SongFragment) this.payload;
                    PlaylistItem playlist = songFragment.playlist;
                    if (!(activity == null || playlist == null)) {
                        // Both lock and unlock build the same confirm dialog with a
                        // PlaylistLikeTask. The last argument is 0 here and 1 in the unlock
                        // branch, and the task uses it to tell the two actions apart.
                        Dialog lockDialog = DialogUtils.createConfirmDialog(activity, activity.getResources().getString(R.string.dialog_title_lock_playlist), activity.getResources().getString(R.string.dialog_tv_lock_playlist), activity.getResources().getString(R.string.dialog_yes), activity.getResources().getString(R.string.dialog_no), new PlaylistLikeTask(playlist, activity, songFragment, 0), null);
                        if (!activity.isFinishing()) {
                            lockDialog.show();
                            return;
                        }
                    }
                    return;
                } else if (menuId == PlaylistMenuId.MENU_ID_UNLOCK_PLAYLIST.ordinal()) {
                    FragmentActivity activity = ((SongFragment) this.payload).getActivity();
                    SongFragment songFragment = (SongFragment) this.payload;
                    PlaylistItem playlist = songFragment.playlist;
                    if (!(activity == null || playlist == null)) {
                        Dialog unlockDialog = DialogUtils.createConfirmDialog(activity, activity.getResources().getString(R.string.dialog_title_unlock_playlist), activity.getResources().getString(R.string.dialog_tv_unlock_playlist), activity.getResources().getString(R.string.dialog_yes), activity.getResources().getString(R.string.dialog_no), new PlaylistLikeTask(playlist, activity, songFragment, 1), null);
                        if (!activity.isFinishing()) {
                            unlockDialog.show();
                            return;
                        }
                    }
                    return;
                } else if (menuId == PlaylistMenuId.MENU_ID_COPY_PLAYLIST.ordinal()) {
                    SongFragment songFragment = (SongFragment) this.payload;
                    if (songFragment.getActivity() != null) {
                        MainPage mainPage = (MainPage) songFragment.getActivity();
                        PlaylistItem playlist = songFragment.playlist;
                        ArrayList songs = songFragment.songs;
                        mainPage.getClass();
                        String playlistName = playlist.name;
                        // A logged-in user's copy is created on the server. The RequestCallback of
                        // kind 6 carries the page, the new name and the song list so they are
                        // available when the create response arrives. Otherwise the copy is built
                        // only on the device.
                        if (mainPage.mainViewModel.isLoggedIn) {
                            ApiClient.enqueueGetWithListener(ApiClient.buildCreatePlaylistUrl(playlistName), new RequestCallback((Context) mainPage, (Object) mainPage, (Object) playlistName, (Object) songs, (Object) null, 6));
                        } else {
                            lanmevia.mb32.utils.MixerBoxUtils.createLocalPlaylist(mainPage, playlistName, songs);
                        }
                        // The trace event records the source playlist id and the name used for the
                        // copy. A JSON error is only printed, so the trace is still sent, possibly
                        // with fewer fields.
                        JSONObject traceJson = new JSONObject();
                        try {
                            traceJson.put("id", playlist.id);
                            traceJson.put("name", playlistName);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        lanmevia.mb32.utils.MixerBoxUtils.sendTraceEvent(mainPage, "CopyPlaylist", traceJson);
                    }
                    return;
                } else if (menuId == PlaylistMenuId.MENU_ID_SONG_PREVIEW.ordinal()) {
                    SongFragment songFragment = (SongFragment) this.payload;
                    songFragment.logButtonClick("browse");
                    if (songFragment.getActivity() != null) {
                        // Fast browsing counts as active only when the window player is the active
                        // player and its service flag is set. If getActivePlayer() and
                        // windowPlayerController were both null the equality would hold, so the
                        // null check is needed before the service is dereferenced.
                        boolean fastBrowsing = false;
                        if (((MainPage) songFragment.getActivity()).playerController != null) {
                            MixerBoxMusicPlayerService mixerBoxMusicPlayerService = ((MainPage) songFragment.getActivity()).playerController.service;
                            if (mixerBoxMusicPlayerService.getActivePlayer() == mixerBoxMusicPlayerService.windowPlayerController && mixerBoxMusicPlayerService.windowPlayerController != null && mixerBoxMusicPlayerService.windowPlayerController.service.fastBrowsing) {
                                fastBrowsing = true;
                            }
                        }
                        // Choosing the entry again while fast browsing is active ends it and
                        // returns, so this one menu item works as a toggle.
                        if (fastBrowsing) {
                            if (((MainPage) songFragment.getActivity()).playerController != null) {
                                PlayerBinder playerBinder = ((MainPage) songFragment.getActivity()).playerController.service.windowPlayerController;
                                if (playerBinder != null) {
                                    playerBinder.service.endFastBrowse();
                                    return;
                                }
                            }
                            return;
                        }
                        if (((MainPage) songFragment.getActivity()).playerController != null) {
                            PlayerBinder playerBinder = ((MainPage) songFragment.getActivity()).playerController.service.windowPlayerController;
                            if (playerBinder != null) {
                                WindowMusicService windowMusicService = playerBinder.service;
                                // Starting fast browse sets the flag and swaps the controls: the
                                // seek bar panel is hidden, the back-to-normal container is shown,
                                // and the shuffle and repeat buttons are removed.
                                windowMusicService.fastBrowsing = true;
                                windowMusicService.setSeekBarPanelVisible(false);
                                windowMusicService.backToNormalContainer.setVisibility(View.VISIBLE);
                                windowMusicService.shuffleButton.setVisibility(View.GONE);
                                windowMusicService.repeatButton.setVisibility(View.GONE);
                                lanmevia.mb32.utils.MixerBoxUtils.sendTraceEvent(windowMusicService, "startFastBrowse", null);
                            }
                        }
                        // The fast-browse explanation dialog appears only the first time. The
                        // "hasshowfastbrowse" flag is set right after it is shown, and the shown
                        // state is also recorded through markDialogShown with the same id 4.
                        if (!PreferenceCache.getBoolean(songFragment.getActivity(), "hasshowfastbrowse", false)) {
                            Preconditions2.showDialog(songFragment.getActivity(), DialogType.DIALOG_FAST_BROWSE, 4, null);
                            PreferenceCache.putBoolean(songFragment.getActivity(), "hasshowfastbrowse", true);
                            Preconditions2.markDialogShown(songFragment.getActivity(), true, 4);
                        }
                        // Starts playback of the whole list. This runs even when no window player
                        // exists to switch into fast browse mode.
                        songFragment.playAll(false);
                        return;
                    }
                    return;
                } else if (menuId == PlaylistMenuId.MENU_ID_BATCH_EDIT.ordinal()) {
                    SongFragment songFragment = (SongFragment) this.payload;
                    songFragment.enterMultiSelect();
                    return;
                } else if (menuId == PlaylistMenuId.MENU_ID_DISPLAY_SETTING.ordinal()) {
                    SongFragment songFragment = (SongFragment) this.payload;
                    if (songFragment.getActivity() != null) {
                        FilterOptionDialog filterOptionDialog = new FilterOptionDialog(songFragment.getActivity(), new SongFragmentTask(songFragment, 1));
                        if (!songFragment.getActivity().isFinishing()) {
                            Dialog dialog = filterOptionDialog.dialog;
                            // Shows the filter dialog only if it was created and is not already
                            // visible, so repeated taps do not stack copies.
                            if (dialog != null && !dialog.isShowing()) {
                                filterOptionDialog.dialog.show();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    return;
                }
            default:
                // Video quality selection in the floating player
                if (ApiClient.isNetworkAvailable(((WindowMusicService) this.payload))) {
                    WindowMusicService windowService = (WindowMusicService) this.payload;
                    String[] pendingUrls = windowService.pendingUrls;
                    // An index past the end shows a "try again later" toast. For example, with
                    // three pendingUrls, menuId 1 picks pendingUrls[1], while menuId 3 only shows
                    // the toast.
                    if (menuId < pendingUrls.length) {
                        windowService.pendingUrl = pendingUrls[menuId];
                        if (WindowMusicService.QUALITY_LIST.contains(windowService.pendingUrl)) {
                            String[] resolutionLabels = WindowMusicService.RESOLUTION_LABELS;
                            WindowMusicService selectedService = (WindowMusicService) this.payload;
                            int qualityIndex = WindowMusicService.QUALITY_LIST.indexOf(selectedService.pendingUrl);
                            String resolutionLabel = resolutionLabels[qualityIndex];
                        }
                        // The chosen quality is sent to the embedded page as a setQualityByLevel
                        // JavaScript call, but only while a service binder is present. Otherwise
                        // it is stored in pendingUrl and not applied yet.
                        if (((WindowMusicService) this.payload).serviceBinder != null) {
                            ((WindowMusicService) this.payload).evaluateJs("javascript:setQualityByLevel(\"" + ((WindowMusicService) this.payload).pendingUrl + "\")");
                        }
                    } else {
                        lanmevia.mb32.utils.MixerBoxUtils.showToast(windowService, windowService.getResources().getString(R.string.try_again_later), Toast.LENGTH_SHORT);
                    }
                } else {
                    lanmevia.mb32.utils.MixerBoxUtils.showToast((WindowMusicService) this.payload, ((WindowMusicService) this.payload).getResources().getString(R.string.error_no_network), Toast.LENGTH_LONG);
                }
                return;
        }
    }

    /**
     * Kind 3 wrappers report the current contents of their StringBuffer. All other kinds fall back
     * to Object's class-and-hash form.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 3:
                return ((StringBuffer) this.payload).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Builds a kind 3 text holder. The buffer is created from text, so the wrapper keeps its own
     * mutable copy.
     */
    public DispatchWrapper(String text) {
        this.kind = 3;
        this.payload = new StringBuffer(text);
    }

    public DispatchWrapper(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Builds a kind 11 holder whose Handler posts to the given looper, for example the main looper
     * when work must run on the UI thread.
     */
    public DispatchWrapper(Looper looper) {
        this.kind = 11;
        this.payload = new Handler(looper);
    }

    /**
     * Casts the payload to View with no kind check. It is meant for kind 13 wrappers made by
     * inflateEmptyItem, and any other kind holding a non-View payload throws a ClassCastException.
     */
    @Override
    public final View getRoot() {
        return (View) this.payload;
    }
}

