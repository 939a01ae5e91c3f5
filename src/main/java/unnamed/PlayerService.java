package unnamed;

/**
 * Marker for the player service: ScreenReceiver checks a Context against it before casting.
 */
public interface PlayerService {
}
