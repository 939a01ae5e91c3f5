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

/**
 * One int kind selects the role and payload holds the matching object. Each method casts payload
 * to the type its kind implies, so calling a method meant for another kind throws
 * ClassCastException.
 */
public final class DispatchWrapper implements ViewBinding, ItemSelectionListener {
    // Selects which role this instance plays; payload holds the matching object.
    public int kind;
    public Object payload;

    public DispatchWrapper(int i, Object o) {
        this.kind = i;
        this.payload = o;
    }

    /**
     * Inflated without attaching, so the caller adds the view to its parent. The root must be a
     * RelativeLayout, and the wrapper gets kind 13.
     */
    public static DispatchWrapper inflateEmptyItem(LayoutInflater inflater, ViewGroup parentView) {
        View inflatedView = inflater.inflate(R.layout.listitem_empty, parentView, false);
        if (inflatedView == null) {
            throw new NullPointerException("rootView");
        }
        return new DispatchWrapper((RelativeLayout) inflatedView, 13);
    }

@Override
public final void onMenuAction(int i) {
        // Kind 14 means the payload is a SongFragment. Every other kind falls to the default
        // branch and casts the payload to WindowMusicService. Menu ids are matched against
        // PlaylistMenuId ordinals, so reordering that enum changes what each incoming int does.
        switch (this.kind) {
    case 14:
                if (i == PlaylistMenuId.MENU_ID_REORDER.ordinal()) {
                    SongFragment songFragment = (SongFragment) this.payload;
                    int i2 = SongFragment.DEFAULT_INDEX;
                    songFragment.reorderSongs();
                    return;
                } else if (i == PlaylistMenuId.MENU_ID_HIDE_UNPLAYABLE.ordinal()) {
                    SongFragment songFragment2 = (SongFragment) this.payload;
                    int i3 = SongFragment.DEFAULT_INDEX;
                    if (songFragment2.getActivity() != null) {
                        String str = songFragment2.playlist.id;
                        // The preference set holds ids of playlists whose unplayable entries are
                        // hidden, and this branch toggles this playlist's id in it. A missing set
                        // counts as not hidden.
                        HashSet hiddenPlaylists = PreferenceCache.getStringSet(songFragment2.getActivity(), "shouldhideunplayablevideos");
                        boolean contains = hiddenPlaylists == null ? false : hiddenPlaylists.contains(str);
                        if (contains) {
                            songFragment2.logButtonClick("ShowUnplayable");
                            lanmevia.mb32.utils.MixerBoxUtils.showToast(songFragment2.getActivity(), songFragment2.getActivity().getResources().getString(R.string.show_unplayable_videos), 0);
                            FragmentActivity activity = songFragment2.getActivity();
                            // The set is read again here and written back only if it exists, so a
                            // removal never creates an empty entry.
                            HashSet stringSet = PreferenceCache.getStringSet(activity, "shouldhideunplayablevideos");
                            if (stringSet != null) {
                                stringSet.remove(str);
                                PreferenceCache.putStringSet(activity, "shouldhideunplayablevideos", stringSet);
                            }
                        } else {
                            songFragment2.logButtonClick("HideUnplayable");
                            lanmevia.mb32.utils.MixerBoxUtils.showToast(songFragment2.getActivity(), songFragment2.getActivity().getResources().getString(R.string.hide_unplayable_videos), 0);
                            FragmentActivity activity2 = songFragment2.getActivity();
                            HashSet stringSet2 = PreferenceCache.getStringSet(activity2, "shouldhideunplayablevideos");
                            // An absent set is created so that the first hide is still persisted.
                            if (stringSet2 == null) {
                                stringSet2 = new HashSet();
                            }
                            stringSet2.add(str);
                            PreferenceCache.putStringSet(activity2, "shouldhideunplayablevideos", stringSet2);
                        }
                        // Runs after the preference write so the filter sees the new state.
                        songFragment2.applyFilter();
                        return;
                    }
                    return;
                } else if (i == PlaylistMenuId.MENU_ID_SEARCH_IN_PLAYLIST.ordinal()) {
                    SongFragment songFragment3 = (SongFragment) this.payload;
                    int i4 = SongFragment.DEFAULT_INDEX;
                    songFragment3.logButtonClick("Search");
                    if (songFragment3.getActivity() != null) {
                        String string = songFragment3.getResources().getString(R.string.search_songs_in_playlist);
                        if (songFragment3.isSpecialPlaylist) {
                            string = songFragment3.getResources().getString(R.string.search_songs_in_liked_music);
                        }
                        FragmentActivity activity3 = songFragment3.getActivity();
                        if (activity3 != null) {
                            if (string == null) {
                                string = activity3.getResources().getString(R.string.search_songs_in_playlist);
                            }
                            Dialog inputDialog = DialogUtils.createInputDialog(activity3, string, null, activity3.getResources().getString(R.string.dialog_ok), activity3.getResources().getString(R.string.dialog_cancel), new DialogInputCallback(songFragment3, 2), null, songFragment3.playlist.displayName, activity3.getResources().getString(R.string.enter_search_text), 5);
                            // Showing a dialog on a finishing activity can fail with a bad window
                            // token, so it is skipped.
                            if (!activity3.isFinishing()) {
                                inputDialog.show();
                            }
                        }
                    }
                    return;
                } else if (i == PlaylistMenuId.MENU_ID_RENAME_IN_PLAYLIST.ordinal()) {
                    SongFragment songFragment4 = (SongFragment) this.payload;
                    int i5 = SongFragment.DEFAULT_INDEX;
                    songFragment4.logButtonClick("Rename");
                    if (songFragment4.getActivity() != null) {
                        DialogUtils.showRenameDialog(songFragment4.getActivity(), songFragment4.playlist);
                        return;
                    }
                    return;
                } else if (i == PlaylistMenuId.MENU_ID_DELETE_PLAYLIST.ordinal()) {
                    SongFragment songFragment5 = (SongFragment) this.payload;
                    int i6 = SongFragment.DEFAULT_INDEX;
                    songFragment5.logButtonClick("Delete");
                    if (songFragment5.getActivity() != null) {
                        DialogUtils.showDeleteDialog(songFragment5.getActivity(), songFragment5.playlist, null, 0, "playlist");
                        return;
                    }
                    return;
                } else if (i == PlaylistMenuId.MENU_ID_LOCK_PLAYLIST.ordinal()) {
                    FragmentActivity activity4 = ((SongFragment) this.payload).getActivity();
                    SongFragment songFragment6 = (SongFragment) this.payload;
                    PlaylistItem playlist = songFragment6.playlist;
                    // Both the activity and the playlist must be present. The task gets 0 here and
                    // 1 in the unlock branch.
                    if (!(activity4 == null || playlist == null)) {
                        Dialog lockDialog = DialogUtils.createConfirmDialog(activity4, activity4.getResources().getString(R.string.dialog_title_lock_playlist), activity4.getResources().getString(R.string.dialog_tv_lock_playlist), activity4.getResources().getString(R.string.dialog_yes), activity4.getResources().getString(R.string.dialog_no), new PlaylistLikeTask(playlist, activity4, songFragment6, 0), null);
                        if (!activity4.isFinishing()) {
                            lockDialog.show();
                            return;
                        }
                    }
                    return;
                } else if (i == PlaylistMenuId.MENU_ID_UNLOCK_PLAYLIST.ordinal()) {
                    FragmentActivity activity5 = ((SongFragment) this.payload).getActivity();
                    SongFragment songFragment7 = (SongFragment) this.payload;
                    PlaylistItem playlist2 = songFragment7.playlist;
                    if (!(activity5 == null || playlist2 == null)) {
                        Dialog unlockDialog = DialogUtils.createConfirmDialog(activity5, activity5.getResources().getString(R.string.dialog_title_unlock_playlist), activity5.getResources().getString(R.string.dialog_tv_unlock_playlist), activity5.getResources().getString(R.string.dialog_yes), activity5.getResources().getString(R.string.dialog_no), new PlaylistLikeTask(playlist2, activity5, songFragment7, 1), null);
                        if (!activity5.isFinishing()) {
                            unlockDialog.show();
                            return;
                        }
                    }
                    return;
                } else if (i == PlaylistMenuId.MENU_ID_COPY_PLAYLIST.ordinal()) {
                    SongFragment songFragment8 = (SongFragment) this.payload;
                    int i7 = SongFragment.DEFAULT_INDEX;
                    if (songFragment8.getActivity() != null) {
                        // Assumes the host activity is MainPage, and the cast throws otherwise.
                        MainPage mainPage = (MainPage) songFragment8.getActivity();
                        PlaylistItem playlist3 = songFragment8.playlist;
                        ArrayList arrayList = songFragment8.songs;
                        mainPage.getClass();
                        String str2 = playlist3.name;
                        // Logged-in users get the copy created through the server request, whose
                        // callback carries the name and songs; otherwise it is copied locally. The
                        // event is logged in both cases before any response arrives, so it does
                        // not confirm success.
                        if (mainPage.mainViewModel.isLoggedIn) {
                            ApiClient.enqueueGetWithListener(ApiClient.buildCreatePlaylistUrl(str2), new RequestCallback((Context) mainPage, (Object) mainPage, (Object) str2, (Object) arrayList, (Object) null, 6));
                        } else {
                            lanmevia.mb32.utils.MixerBoxUtils.createLocalPlaylist(mainPage, str2, arrayList);
                        }
                        JSONObject jSONObject = new JSONObject();
                        try {
                            jSONObject.put("id", playlist3.id);
                            jSONObject.put("name", str2);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        lanmevia.mb32.utils.MixerBoxUtils.sendTraceEvent(mainPage, "CopyPlaylist", jSONObject);
                    }
                    return;
                } else if (i == PlaylistMenuId.MENU_ID_SONG_PREVIEW.ordinal()) {
                    SongFragment songFragment9 = (SongFragment) this.payload;
                    songFragment9.logButtonClick("browse");
                    if (songFragment9.getActivity() != null) {
                        boolean z = false;
                        // True only when the floating window player is the active player and fast
                        // browse is already on. In that case this item ends fast browse instead of
                        // starting it, making it a toggle.
                        if (((MainPage) songFragment9.getActivity()).playerController != null) {
                            MixerBoxMusicPlayerService mixerBoxMusicPlayerService = ((MainPage) songFragment9.getActivity()).playerController.service;
                            if (mixerBoxMusicPlayerService.getActivePlayer() == mixerBoxMusicPlayerService.windowPlayerController && mixerBoxMusicPlayerService.windowPlayerController != null && mixerBoxMusicPlayerService.windowPlayerController.service.fastBrowsing) {
                                z = true;
                            }
                        }
                        if (z) {
                            if (((MainPage) songFragment9.getActivity()).playerController != null) {
                                PlayerBinder playerBinder = ((MainPage) songFragment9.getActivity()).playerController.service.windowPlayerController;
                                if (playerBinder != null) {
                                    String[] resolutionLabels = WindowMusicService.RESOLUTION_LABELS;
                                    playerBinder.service.endFastBrowse();
                                    return;
                                }
                            }
                            return;
                        }
                        if (((MainPage) songFragment9.getActivity()).playerController != null) {
                            PlayerBinder playerBinder2 = ((MainPage) songFragment9.getActivity()).playerController.service.windowPlayerController;
                            if (playerBinder2 != null) {
                                WindowMusicService windowMusicService = playerBinder2.service;
                                // Fast browse mode hides the seek bar, shuffle and repeat (GONE)
                                // and shows the back-to-normal container (VISIBLE).
                                windowMusicService.fastBrowsing = true;
                                windowMusicService.setSeekBarPanelVisible(false);
                                windowMusicService.backToNormalContainer.setVisibility(0);
                                windowMusicService.shuffleButton.setVisibility(8);
                                windowMusicService.repeatButton.setVisibility(8);
                                lanmevia.mb32.utils.MixerBoxUtils.sendTraceEvent(windowMusicService, "startFastBrowse", null);
                            }
                        }
                        // The intro dialog shows once: the flag is stored right after the first
                        // display.
                        if (!PreferenceCache.getBoolean(songFragment9.getActivity(), "hasshowfastbrowse", false)) {
                            Preconditions2.showDialog(songFragment9.getActivity(), DialogType.DIALOG_FAST_BROWSE, 4, null);
                            PreferenceCache.putBoolean(songFragment9.getActivity(), "hasshowfastbrowse", true);
                            Preconditions2.markDialogShown(songFragment9.getActivity(), true, 4);
                        }
                        // Playback starts even when no player controller was available to switch
                        // into fast browse.
                        songFragment9.playAll(false);
                        return;
                    }
                    return;
                } else if (i == PlaylistMenuId.MENU_ID_BATCH_EDIT.ordinal()) {
                    SongFragment songFragment10 = (SongFragment) this.payload;
                    int i8 = SongFragment.DEFAULT_INDEX;
                    songFragment10.enterMultiSelect();
                    return;
                } else if (i == PlaylistMenuId.MENU_ID_DISPLAY_SETTING.ordinal()) {
                    SongFragment songFragment11 = (SongFragment) this.payload;
                    int i9 = SongFragment.DEFAULT_INDEX;
                    if (songFragment11.getActivity() != null) {
                        FilterOptionDialog filterOptionDialog = new FilterOptionDialog(songFragment11.getActivity(), new SongFragmentTask(songFragment11, 1));
                        if (!songFragment11.getActivity().isFinishing()) {
                            Dialog dialog = filterOptionDialog.dialog;
                            // Shows the dialog only when it exists and is not already showing, so
                            // repeated taps do not stack it.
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
                    WindowMusicService windowMusicService2 = (WindowMusicService) this.payload;
                    String[] strArr = windowMusicService2.pendingUrls;
                    if (i < strArr.length) {
                        // The choice is stored before the script call, and the script is sent only
                        // while serviceBinder is non-null.
                        windowMusicService2.pendingUrl = strArr[i];
                        if (WindowMusicService.QUALITY_LIST.contains(windowMusicService2.pendingUrl)) {
                            String[] strArr2 = WindowMusicService.RESOLUTION_LABELS;
                            WindowMusicService windowMusicService3 = (WindowMusicService) this.payload;
                            int indexOf = WindowMusicService.QUALITY_LIST.indexOf(windowMusicService3.pendingUrl);
                            String str3 = strArr2[indexOf];
                        }
                        if (((WindowMusicService) this.payload).serviceBinder != null) {
                            ((WindowMusicService) this.payload).evaluateJs("javascript:setQualityByLevel(\"" + ((WindowMusicService) this.payload).pendingUrl + "\")");
                        }
                    } else {
                        lanmevia.mb32.utils.MixerBoxUtils.showToast(windowMusicService2, windowMusicService2.getResources().getString(R.string.try_again_later), 0);
                    }
                } else {
                    lanmevia.mb32.utils.MixerBoxUtils.showToast((WindowMusicService) this.payload, ((WindowMusicService) this.payload).getResources().getString(R.string.error_no_network), 1);
                }
                return;
        }
    }

    @Override
    public final String toString() {
        // Only kind 3 holds a StringBuffer. Other kinds use the default Object string.
        switch (this.kind) {
            case 3:
                return ((StringBuffer) this.payload).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Kind 3 wraps a StringBuffer that starts with the given text.
     */
    public DispatchWrapper(String str) {
        this.kind = 3;
        this.payload = new StringBuffer(str);
    }

    public DispatchWrapper(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    public DispatchWrapper(Looper looper) {
        // Kind 11 with a Handler bound to the given looper. The int-pair constructor uses the main
        // looper instead.
        this.kind = 11;
        this.payload = new Handler(looper);
    }

    @Override
    public final View getRoot() {
        return (View) this.payload;
    }
}

