/*
 * Single-method callback that receives a ToggleFlags value.
 */
package unnamed;

public interface UserCallback {
    void accept(ToggleFlags toggleFlags);
}
