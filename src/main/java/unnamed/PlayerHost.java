package unnamed;

/**
 * Marker for the player service: SystemDialogReceiver checks a Context against it before casting.
 */
public interface PlayerHost {
}
