package unnamed;

/**
 * Told when an AdDialog's countdown reaches zero.
 */
public interface CountdownListener {
    void onCountdownFinished();
}
