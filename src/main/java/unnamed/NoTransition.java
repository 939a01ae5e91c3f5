/*
 * Stateless singleton implementing StateTransition with no members of its own.
 */
package unnamed;

public final class NoTransition implements StateTransition {
    public static final NoTransition INSTANCE = new NoTransition();
}
