package unnamed;

/**
 * The login SDK's session tracker, created once at process start (InitMbidSdkCoroutine) and kept in
 * MbidActivityTracker.sessionTracker. (The shrunk code named it SessionTracker, the name Bugsnag's
 * session tracker has in other files.) No member of it is called anywhere in the tree.
 */
public final class MbidSessionTracker {
}
