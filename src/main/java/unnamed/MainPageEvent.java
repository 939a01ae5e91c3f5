package unnamed;

/**
 * A YouTube id the user now follows.
 */
public final class MainPageEvent {
    public final String youtubeId;

    public MainPageEvent(String youtubeId) {
        this.youtubeId = youtubeId;
    }
}
