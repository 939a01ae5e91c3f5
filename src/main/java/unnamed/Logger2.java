/*
 * Logging contract with one method per level; the failure-style methods also carry a Throwable or
 * Exception.
 */
package unnamed;

public interface Logger2 {
    void logDebug(String msg);

    void logError(String msg, Throwable t);

    void logException(String msg, Exception e);

    void logFailure(String msg, Throwable t);

    void logInfo(String msg);

    void logTrace(String msg);

    void logWarning(String msg);
}
