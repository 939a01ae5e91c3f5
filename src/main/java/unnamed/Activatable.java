/*
 * Contract for anything that exposes a session handle and reports whether it is currently active.
 */
package unnamed;

public interface Activatable {
    SessionHandle getSession();

    boolean isActive();
}
