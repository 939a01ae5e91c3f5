package unnamed;

/**
 * A deferred action run once an event has finished (ConfigCallback runs the pending interstitial).
 */
public interface EventFinishedListener {
    void runDeferredAction();
}
