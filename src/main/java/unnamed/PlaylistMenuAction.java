/*
 * Names the two playlist menu actions, renaming and deleting.
 */
package unnamed;

public enum PlaylistMenuAction
{
			MENU_ID_RENAME_PLAYLIST, MENU_ID_DELETE_PLAYLIST
}
