package unnamed;

/**
 * The listener of a playlist import from the video site (the import dialog): told when the import
 * requests end, so it can refresh.
 */
public interface PlaylistImportListener {
}
