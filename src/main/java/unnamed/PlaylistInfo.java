package unnamed;

/** A local playlist to be synced: its local id and its name. */
public final class PlaylistInfo {
    public final String playlistId;
    public final String name;

    public PlaylistInfo(String playlistId, String name) {
        this.playlistId = playlistId;
        this.name = name;
    }
}
