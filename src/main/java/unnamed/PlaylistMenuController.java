/*
 * Handles two events for the main page. A folder click builds a playlist options menu and shows it
 * in a dialog. A yes/no restore answer runs the restore steps and always logs the choice.
 */
package unnamed;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class PlaylistMenuController implements BooleanChangeListener, SongRowListener {
    public final MainPage page;

    @Override
    public void onFolderClick(ListItem listItem) {
        // Only folder rows get a menu; other list items are ignored.
        if (!(listItem instanceof FolderItem)) {
            return;
        }
        ArrayList menuItems = new ArrayList<>();
        FolderItem folder = (FolderItem) listItem;
        MainPage page = this.page;
        // Rename, reorder and delete are offered only for playlists the page state allows. Lock or
        // unlock is added only after the state has loaded. Each entry's id is the ordinal of its
        // PlaylistMenuId2 constant.
        if (page.pageState.isAllowedPlaylist(folder.folderId)) {
            MixerBoxUtils.addMenuItem(menuItems, page.getResources().getString(R.string.rename_playlist), 2131231621,
                    PlaylistMenuId2.MENU_ID_RENAME_PLAYLIST.ordinal());
            MixerBoxUtils.addMenuItem(menuItems, page.getResources().getString(R.string.sort_playlist), 2131231622,
                    PlaylistMenuId2.MENU_ID_REORDER_PLAYLIST.ordinal());
            MixerBoxUtils.addMenuItem(menuItems, page.getResources().getString(R.string.dialog_title_remove_playlist), 2131231620,
                    PlaylistMenuId2.MENU_ID_DELETE_PLAYLIST.ordinal());
            if (page.pageState.loaded) {
                // When canLock is true the entry offered is lock; otherwise it is unlock.
                if (folder.canLock) {
                    MixerBoxUtils.addMenuItem(menuItems, page.getResources().getString(R.string.dialog_title_lock_playlist),
                            R.drawable.ic_option_lock, PlaylistMenuId2.MENU_ID_LOCK_PLAYLIST.ordinal());
                } else {
                    MixerBoxUtils.addMenuItem(menuItems, page.getResources().getString(R.string.dialog_title_unlock_playlist),
                            R.drawable.ic_option_lock_open, PlaylistMenuId2.MENU_ID_UNLOCK_PLAYLIST.ordinal());
                }
            }
        }

        // A folder that is not allowed leaves the list empty, and then no dialog appears.
        if (menuItems.size() > 0) {
            DialogUtils.createMenuDialog(page, menuItems, new ConfigCallback(22, this, folder), false).show();
        }
    }

    @Override
    public void onChanged(boolean restored) {
        MainPage page = this.page;
        // When restore is accepted, the reminder preference is cleared, the page's ready hook
        // runs, a data transfer starts if needed, the manager is reset and a login starts.
        if (restored) {
            PreferenceCache.putBoolean(page, "shouldremindrestore", false);
            MixerBoxUtils.runWhenMainPageReady(page);
            if (page.needsDataTransfer()) {
                page.startDataTransfer();
            }

            DraritraManager2.getInstance().reset();
            AppUtils.startFacebookLogin("", page);
        }

        page.logDataTransferDialog(restored);
    }

    public PlaylistMenuController(MainPage page) {
        this.page = page;
    }
}
