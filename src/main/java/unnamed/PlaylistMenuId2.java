/*
 * Playlist and subscription menu actions: rename, reorder, delete, lock, unlock, unsubscribe.
 */
package unnamed;

public enum PlaylistMenuId2 {
    MENU_ID_RENAME_PLAYLIST,
    MENU_ID_REORDER_PLAYLIST,
    MENU_ID_REORDER_SUBSCRIPTION,
    MENU_ID_UNSUBS_SUBSCRIPTION,
    MENU_ID_DELETE_PLAYLIST,
    MENU_ID_LOCK_PLAYLIST,
    MENU_ID_UNLOCK_PLAYLIST
}
