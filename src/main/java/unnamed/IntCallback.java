/*
 * Single-method callback that receives an int value.
 */
package unnamed;

public interface IntCallback {
    void onValue(int value);
}
