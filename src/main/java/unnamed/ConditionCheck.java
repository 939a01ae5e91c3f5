/*
 * Declares one boolean query that implementing classes answer when asked.
 */
package unnamed;

public interface ConditionCheck {
    public abstract boolean isEnabled();
}
