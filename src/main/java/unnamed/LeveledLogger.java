/*
 * Logging contract keyed by a java.util.logging Level, with and without an attached Throwable.
 */
package unnamed;

import java.util.logging.Level;

public interface LeveledLogger {
    void logMessage(final Level level, final String message);

    void log(final Level level,
             final String message,
             final Throwable throwable);
}
