/*
 * One immutable object serves as four callback interfaces at once, and kind picks which branch
 * each method runs. Each branch casts first and second to the types it expects, so a kind paired
 * with the wrong objects fails with ClassCastException. Integer counts flow into accept, which
 * either labels a playlist row or opens history when the count is non-zero. Menu positions flow
 * into onMenuAction, which turns them into dialogs, EventBus posts or unsubscribe calls, and
 * dialog answers flow into onChanged. runDeferredAction ignores kind entirely.
 */
package unnamed;

import android.view.View;
import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.content.Intent;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.EnhancedIntentService;

import io.sentry.ILogger;
import io.sentry.android.core.SentryAndroidOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class ConfigCallback
        implements EventFinishedListener,
        ItemSelectionListener,
        BooleanChangeListener,
        ValueConsumer {
    /**
     * Branch selector: accept handles 24, 25, 28 and everything else; onMenuAction handles 22, 26
     * and everything else; onChanged handles 19 and everything else. An unlisted kind lands in
     * that method's default branch.
     */
    public final int kind;
    /**
     * Main captured object the branch acts on, such as the AdManager, Context, menu controller,
     * fragment or MainPage.
     */
    public final Object first;
    /**
     * Secondary captured value, depending on kind and method: a FolderItem, row holder,
     * JSONObject, playlist id, Intent or String.
     */
    public final Object second;

    @Override
    public final void runDeferredAction() {
        // first must be the AdManager and second the String passed to its canShowInterstitial
        // check; the interstitial is shown only when that check returns true.
        AdManager adManager = (AdManager) this.first;
        if (adManager.canShowInterstitial((String) second)) {
            adManager.interstitialAd.show();
        }
    }

    @Override
    public final void accept(Object obj) {
        try {
            boolean autoPlayValue = true;
            switch (this.kind) {
                case 24:
                    {
                        // obj is the song count: with 12, the number_of_songs text is formatted
                        // with 12, set on holder.countView at spacing 0.4f, and then the view is
                        // made visible.
                        FolderItem folder = (FolderItem) this.first;
                        PlaylistRowHolder holder = (PlaylistRowHolder) this.second;
                        Integer num = (Integer) obj;
                        MixerBoxUtils.setSpacedUpperText(holder.countView,
                                String.format(folder.context.getResources().getString(R.string.number_of_songs), num), 0.4f);
                        holder.countView.setVisibility(View.VISIBLE);
                        return;
                    }
                case 25:
                    {
                        Context context = (Context) this.first;
                        JSONObject settings = (JSONObject) this.second;
                        // A count of zero shows the no_history toast, and the history page is not
                        // opened.
                        if (((Integer) obj).intValue() == 0) {
                            MixerBoxUtils.showToast(0, context, context.getResources().getString(R.string.no_history));
                        } else {
                            // autoPlay is true only when settings holds a non-null autoPlay equal
                            // to true. A missing key, a JSON null or false all give false, and
                            // isNull short-circuits so getBoolean never runs on a missing key. A
                            // value getBoolean cannot read as a boolean throws JSONException,
                            // which the catch below rethrows.
                            boolean autoPlay = settings.isNull("autoPlay") || !settings.getBoolean("autoPlay") ? false : autoPlayValue;
                            ((MainPage) context).showHistoryPage(autoPlay);
                        }
                        return;
                    }
                case 28:
                    {
                        if (this.first != null) throw new ClassCastException();
                        Integer historyCount = (Integer) obj;
                        throw null;
                    }
                default:
                    {
                        // Default branch: first is the PlaylistFragment2, second a playlist id,
                        // and obj the history count.
                        PlaylistFragment2 fragment = (PlaylistFragment2) this.first;
                        String playlistId = (String) this.second;
                        Integer historyCount = (Integer) obj;
                        fragment.getClass();
                        if (historyCount.intValue() == 0) {
                            MixerBoxUtils.showToast(0, fragment.getActivity(), fragment.getResources().getString(R.string.no_history));
                        } else {
                            // Before the SongFragment is opened for playlistId on the history
                            // browsing page, the history type ordinal and playlistId go to
                            // trackPlaylistClick, and the view model's cached history items are
                            // cleared.
                            fragment.trackPlaylistClick(PlaylistType.PLAYLIST_TYPE_HISTORY.ordinal(), playlistId);
                            fragment.viewModel.historyItems.clear();
                            SongFragment songFragment = ((MainPage) fragment.getActivity())
                                    .openSongFragment(playlistId, true, BrowsingPage.BROWSING_PAGE_HISTORY, false);
                            // The PlaylistItem that MainPage returns for playlistId is stored on
                            // the fragment and then written to, so it has to be non-null here.
                            PlaylistItem playlistItem = songFragment.playlist = ((MainPage) fragment.getActivity()).getPlaylistById(playlistId);
                            // The count is stored as its decimal text, so 7 becomes "7".
                            String itemCount = "" + historyCount;
                            playlistItem.itemCount = itemCount != null ? itemCount : "";
                            MixerBoxUtils.loadPlaylistSongs(fragment.getActivity(), "PLAYLISTHISTORYID", false, songFragment, 0);
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // Any Throwable, including the checked JSONException that getBoolean can throw, leaves
            // accept unchanged and unwrapped, although accept declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onMenuAction(int position) {
        switch (this.kind) {
            case 22:
                {
                    PlaylistMenuController playlistMenuController = (PlaylistMenuController) this.first;
                    FolderItem data = (FolderItem) second;
                    playlistMenuController.getClass();
                    // The dialogs get a stub PlaylistItem that carries only the folder's id and
                    // name; its other fields are placeholders of empty strings, "0" counts and
                    // false.
                    PlaylistItem playlist = new PlaylistItem(data.id, data.name, "", "", "0", "0", "", false);
                    // position is the menu item's id: the PlaylistMenuId2 ordinal the menu was built with.
                    PlaylistMenuId2 action = PlaylistMenuId2.values()[position];
                    MainPage mainPage = playlistMenuController.page;
                    switch (action) {
                        case MENU_ID_RENAME_PLAYLIST:
                            DialogUtils.showRenameDialog(mainPage, playlist);
                            break;
                        case MENU_ID_REORDER_PLAYLIST:
                            // The reorder flag posted on the default EventBus is true for the
                            // REORDER_PLAYLIST entries and false for the REORDER_SUBSCRIPTION
                            // ones.
                            EventBus.getDefault().post(new ReorderEvent(true, 1));
                            break;
                        case MENU_ID_DELETE_PLAYLIST:
                            DialogUtils.showDeleteDialog(mainPage, playlist, null, 0, "");
                            break;
                        case MENU_ID_LOCK_PLAYLIST:
                            DialogUtils.showLockDialog(mainPage, playlist);
                            break;
                        case MENU_ID_UNLOCK_PLAYLIST:
                            DialogUtils.showUnlockDialog(mainPage, playlist);
                            break;
                        default:
                            break;
                    }
                    return;
                }
            case 26:
                {
                    PlaylistFragment playlistFragment = (PlaylistFragment) this.first;
                    FolderItem data = (FolderItem) second;
                    playlistFragment.getClass();
                    PlaylistItem playlist = new PlaylistItem(data.id, data.name, "", "", "0", "0", "", false);
                    // Kind 26 reads MenuId2, not PlaylistMenuId2, so the same position can mean a
                    // different action than in kind 22.
                    MenuId2 playlistMenuId = MenuId2.values()[position];
                    switch (playlistMenuId) {
                        case MENU_ID_REORDER_SUBSCRIPTION:
                            EventBus.getDefault().post(new ReorderEvent(false, 1));
                            break;
                        case MENU_ID_UNSUBS_SUBSCRIPTION:
                            // With the view model loaded, the playlist is unsubscribed through
                            // MixerBoxUtils. Otherwise no unsubscribe call is made, and the done
                            // toast and BusEvent(23) are posted instead.
                            if (playlistFragment.viewModel.loaded) {
                                MixerBoxUtils.unsubscribePlaylist(playlistFragment.getContext(), playlist.id, null);
                                break;
                            }
                            MixerBoxUtils.showToastMessage(playlistFragment.getContext(), playlistFragment.getString(R.string.done), 0);
                            EventBus.getDefault().post(new BusEvent(23));
                            break;
                        default:
                            break;
                    }
                    return;
                }
            default:
                {
                    MyPageFragment myPageFragment = (MyPageFragment) this.first;
                    FolderItem data = (FolderItem) second;
                    myPageFragment.getClass();
                    PlaylistItem playlist = new PlaylistItem(data.id, data.name, "", "", "0", "0", "", false);
                    MenuId2 menuId2 = MenuId2.values()[position];
                    // Default branch: first is the MyPageFragment, whose activity must be a
                    // MainPage for this cast to succeed.
                    MainPage page = (MainPage) myPageFragment.getActivity();
                    switch (menuId2) {
                        // The other entries of the folder's menu act as the playlist menu's do (kind 22).
                        case MENU_ID_RENAME_PLAYLIST:
                            DialogUtils.showRenameDialog(page, playlist);
                            break;
                        case MENU_ID_DELETE_PLAYLIST:
                            DialogUtils.showDeleteDialog(page, playlist, null, 0, "");
                            break;
                        case MENU_ID_LOCK_PLAYLIST:
                            DialogUtils.showLockDialog(page, playlist);
                            break;
                        case MENU_ID_UNLOCK_PLAYLIST:
                            DialogUtils.showUnlockDialog(page, playlist);
                            break;
                        case MENU_ID_REORDER_PLAYLIST:
                            // Unlike kind 22, this branch stores MANUALLY as the playlist sort
                            // mode before posting the reorder event, for both playlist and
                            // subscription reordering.
                            BinaryUtils.setSortMode(myPageFragment.getContext(), MediaKind.PLAYLIST, SortMode.MANUALLY);
                            EventBus.getDefault().post(new ReorderEvent(true, 1));
                            break;
                        case MENU_ID_REORDER_SUBSCRIPTION:
                            BinaryUtils.setSortMode(myPageFragment.getContext(), MediaKind.PLAYLIST, SortMode.MANUALLY);
                            EventBus.getDefault().post(new ReorderEvent(false, 1));
                            break;
                        case MENU_ID_UNSUBS_SUBSCRIPTION:
                            if (!myPageFragment.viewModel.loaded) {
                                throw null;
                            }
                            MixerBoxUtils.unsubscribePlaylist(null, playlist.id, null);
                            break;
                        default:
                            break;
                    }
                    return;
                }
        }
    }

    @Override
    public final void onChanged(boolean accepted) {
        switch (this.kind) {
            case 19:
                {
                    MainPage mainPage = (MainPage) this.first;
                    Intent intent = (Intent) this.second;
                    if (accepted) {
                        mainPage.getClass();
                        // Kind 19 clears the shouldremindrestore preference before starting the
                        // service from the captured Intent.
                        PreferenceCache.putBoolean(mainPage, "shouldremindrestore", false);
                        mainPage.startService(intent);
                    }
                    mainPage.logDataTransferDialog(accepted);
                    return;
                }
            default:
                {
                    MainPage mainPage = (MainPage) this.first;
                    String str = (String) this.second;
                    if (accepted) {
                        // The default branch writes the redirect file for the captured string
                        // first, then opens that string's Play Store page.
                        mainPage.writeRedirectFile(str);
                        mainPage.openPlayStorePage(str);
                    }
                    mainPage.logDataTransferDialog(accepted);
                    return;
                }
        }
    }

    public ConfigCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is erased at runtime,
        // so the original Throwable is thrown as is. The RuntimeException return type only lets
        // callers write throw rethrow(...).
        throw (T) thrown;
    }
}
