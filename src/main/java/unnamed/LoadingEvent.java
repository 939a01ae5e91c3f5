package unnamed;

/**
 * Posted while a comment is being sent (true) and once it is done (false), so the comment screen
 * can show or hide its progress bar.
 */
public final class LoadingEvent {
    public final boolean loading;

    public LoadingEvent(boolean loading) {
        this.loading = loading;
    }
}
