package unnamed;

/** Marks a fragment that shows a playlist's songs as they load (SongFragment). */
public interface PlaylistLoadListener {
}
