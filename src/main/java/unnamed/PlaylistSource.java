/*
 * Names where a playlist came from: undefined, general, or a content resolver.
 */
package unnamed;

public enum PlaylistSource {
    PLAYLIST_SOURCE_UNDEFINED,
    PLAYLIST_SOURCE_GENERAL,
    PLAYLIST_SOURCE_CONTENT_RESOLVER,
}
