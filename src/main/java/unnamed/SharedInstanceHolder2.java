/*
 * Holds one SharedInstance in a static field, created once when the class initializes.
 */
package unnamed;

public class SharedInstanceHolder2 extends BaseSharedHolder {
    public static final SharedInstance instance = new SharedInstance();
}
