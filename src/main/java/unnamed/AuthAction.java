/*
 * Enumerates three actions, LOGIN, REFRESH and LOGOUT, with ordinals 0 to 2.
 */
package unnamed;

public enum AuthAction {
    LOGIN,
    REFRESH,
    LOGOUT
}
