/*
 * Handles menu selections on a playlist row. It compares the selected item id with enum ordinals,
 * then opens the matching dialog or posts an EventBus event. Both branches build a PlaylistItem
 * from the FolderItem's id and name, with the remaining fields set to fixed empty-string, "0" and
 * false values. Kind 15 uses the constructor that also takes a PlaylistSource ordinal. Every other
 * kind uses the shorter constructor and needs secondary to be a PlaylistFragment2.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * The menus of a playlist row: kind 15 the offline music's playlists (secondary the OfflineMusicPagerAdapter), 16 the
 * library's (secondary the PlaylistFragment2); primary is the row's FolderItem. The library roles R8 merged into this
 * class are in VariantHolderInternals.
 */
public final class VariantHolder implements ItemSelectionListener {
    // Fields
    public int kind;
    /**
     * Both branches cast primary to FolderItem.
     */
    public Object primary;
    /**
     * Its runtime type has to match kind: it is cast to OfflineMusicPagerAdapter for kind 15 and
     * to PlaylistFragment2 otherwise, and a mismatch throws ClassCastException.
     */
    public Object secondary;

    public VariantHolder(int variant, Object secondaryValue, Object primaryValue) {
        kind = variant;
        secondary = secondaryValue;
        primary = primaryValue;
    }

    @Override
    public final void onMenuAction(int itemId) {
        // Any kind other than 15 goes to the default branch.
        switch (kind) {
            case 15:
                String playlistId = ((FolderItem) primary).id;
                String playlistName = ((FolderItem) primary).name;
                // The content-resolver source ordinal is passed as the first argument; the default
                // branch uses the constructor without it.
                PlaylistItem playlist = new PlaylistItem(PlaylistSource.PLAYLIST_SOURCE_CONTENT_RESOLVER.ordinal(), playlistId, playlistName, "", "", "0", "0", "", false);
                // A match only happens when the menu item ids equal these ordinals. Any other id
                // breaks out and does nothing.
                if (itemId == PlaylistMenuAction.MENU_ID_RENAME_PLAYLIST.ordinal()) {
                    DialogUtils.showRenameDialog(((OfflineMusicPagerAdapter) secondary).context, playlist);
                    break;
                } else if (itemId == PlaylistMenuAction.MENU_ID_DELETE_PLAYLIST.ordinal()) {
                    // Casting the adapter's context to Activity means this path needs an Activity
                    // context.
                    DialogUtils.showDeleteDialog((Activity) ((OfflineMusicPagerAdapter) secondary).context, playlist, null, 0, "");
                    break;
                }
                break;
            default:
                FragmentActivity activity = ((PlaylistFragment2) secondary).getActivity();
                playlistId = ((FolderItem) primary).id;
                playlistName = ((FolderItem) primary).name;
                playlist = new PlaylistItem(playlistId, playlistName, "", "", "0", "0", "", false);
                // Each id is a distinct ordinal, so the order of these checks doesn't affect which
                // action runs. An id that matches none of them returns without doing anything.
                if (itemId == PlaylistMenuId2.MENU_ID_RENAME_PLAYLIST.ordinal()) {
                    DialogUtils.showRenameDialog(activity, playlist);
                    return;
                } else if (itemId == PlaylistMenuId2.MENU_ID_REORDER_PLAYLIST.ordinal()) {
                    // The boolean separates playlist reordering (true) from subscription
                    // reordering (false); both events pass 1 as the second argument.
                    EventBus.getDefault().post(new ReorderEvent(true, 1));
                    return;
                } else if (itemId == PlaylistMenuId2.MENU_ID_REORDER_SUBSCRIPTION.ordinal()) {
                    EventBus.getDefault().post(new ReorderEvent(false, 1));
                    return;
                } else if (itemId == PlaylistMenuId2.MENU_ID_DELETE_PLAYLIST.ordinal()) {
                    DialogUtils.showDeleteDialog(activity, playlist, null, 0, "");
                    return;
                } else if (itemId == PlaylistMenuId2.MENU_ID_LOCK_PLAYLIST.ordinal()) {
                    DialogUtils.showLockDialog(activity, playlist);
                    return;
                } else if (itemId == PlaylistMenuId2.MENU_ID_UNLOCK_PLAYLIST.ordinal()) {
                    DialogUtils.showUnlockDialog(activity, playlist);
                    return;
                } else if (itemId == PlaylistMenuId2.MENU_ID_UNSUBS_SUBSCRIPTION.ordinal()) {
                    // When the view model reports loaded, unsubscribing goes through
                    // MixerBoxUtils. Otherwise the local path removes the item from MainPage's
                    // database and selection, which requires the hosting activity to be a
                    // MainPage.
                    if (((PlaylistFragment2) secondary).viewModel.loaded) {
                        MixerBoxUtils.unsubscribePlaylist(((PlaylistFragment2) secondary).getActivity(), playlist.id, null);
                        return;
                    } else {
                        ((MainPage) activity).getDatabaseHelper().removeItem(playlist.id).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe();
                        ((MainPage) activity).removeFromSelection(playlist.id);
                        // The toast and event are posted right away, without waiting for the
                        // database removal, which runs on the io scheduler.
                        MixerBoxUtils.showToastMessage(activity, ((PlaylistFragment2) secondary).getResources().getString(R.string.done), Toast.LENGTH_SHORT);
                        EventBus.getDefault().post(new BusEvent(22));
                        return;
                    }
                }
        }
    }
}
