/*
 * Lists two session trigger kinds, BACKGROUND and END_SESSION.
 */
package unnamed;

public enum SessionTrigger {
    BACKGROUND,
    END_SESSION;
}
