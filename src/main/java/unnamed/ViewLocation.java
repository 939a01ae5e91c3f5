package unnamed;

/**
 * Where on the main page a view is placed.
 */
public enum ViewLocation {
    AT_PLAYLISTS
}
