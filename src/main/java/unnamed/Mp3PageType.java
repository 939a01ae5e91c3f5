/*
 * Lists the three MP3 pages: playlists, folder view and songs.
 */
package unnamed;

public enum Mp3PageType {
    MP3_PAGE_PLAYLISTS,
    MP3_PAGE_FOLDER_VIEW,
    MP3_PAGE_SONGS;
}
