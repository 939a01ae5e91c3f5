/*
 * Immutable state that pairs an enabled flag with a label.
 */
package unnamed;

public final class NamedToggle extends StateBase {
    public final boolean enabled;
    public final String label;

    public NamedToggle(boolean enabled, String label) {
        this.enabled = enabled;
        this.label = label;
    }
}
