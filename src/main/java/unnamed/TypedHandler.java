package unnamed;

/**
 * Handles a LocationPoint for the one LaunchTrigger that getType reports.
 */
public interface TypedHandler {

    LaunchTrigger getType();

    void handle(LocationPoint locationPoint);
}
