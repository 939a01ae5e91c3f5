/*
 * Interface for a task that can be started, paused and cleared, with state queries and an
 * equivalence check.
 */
package unnamed;

public interface Task3 {
    void pause();

    void start();

    boolean isPaused();

    boolean isRunning();

    boolean isStarted();

    boolean isStopped();

    boolean isEquivalentTo(Task3 other);

    void clear();
}
