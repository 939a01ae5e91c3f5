/*
 * Seven actions: adding to an existing or new playlist, or saving a playlist, artist, song,
 * podcast show or episode.
 */
package unnamed;

public enum PlaylistAction {
    ADD_TO_PLAYLIST,
    ADD_TO_NEW_PLAYLIST,
    SAVE_PLAYLIST,
    SAVE_ARTIST,
    SAVE_SONG,
    SAVE_PODCAST_SHOW,
    SAVE_EPISODE,
}
