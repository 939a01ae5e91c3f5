/*
 * Enum of five playlist type constants, in declaration order.
 */
package unnamed;

public enum PlaylistType {
    PLAYLIST_TYPE_MY_PLAYLIST,
    PLAYLIST_TYPE_MY_SUBS,
    PLAYLIST_TYPE_MY_PLAYLIST_UNLOGIN,
    PLAYLIST_TYPE_HISTORY,
    PLAYLIST_TYPE_MP3
}
