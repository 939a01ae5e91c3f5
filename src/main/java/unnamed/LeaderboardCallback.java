package unnamed;

/** Told when songs have been removed from a playlist. */
public interface LeaderboardCallback {
    void onSongsRemoved();
}
