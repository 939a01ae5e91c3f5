package unnamed;

/**
 * Marker for the player service: NotificationPlayerReceiver checks a Context against it before casting.
 */
public interface ServiceCallback {
}
