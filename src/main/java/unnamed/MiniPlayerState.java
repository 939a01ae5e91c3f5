package unnamed;

/**
 * Whether the main page's mini player is showing.
 */
public final class MiniPlayerState {
    public boolean isVisible;
}
