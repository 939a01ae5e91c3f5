package unnamed;

/**
 * Marker for the player service: ConnectionChangeReceiver checks a Context against it before casting.
 */
public interface PlaybackObserver {
}
