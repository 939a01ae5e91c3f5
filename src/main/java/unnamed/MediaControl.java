package unnamed;

/**
 * Marker for the player service: EarphoneReceiver checks a Context against it before casting.
 */
public interface MediaControl {
}
