/*
 * A mutable holder for an on/off flag and two icon drawables; it starts inactive, with both
 * drawables null until they are assigned.
 */
package unnamed;

public final class StateHolder {
    public boolean active = false;
    public IconicsDrawable primary;
    public IconicsDrawable secondary;
}
