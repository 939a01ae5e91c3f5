/*
 * Holds a shared instance kept volatile for cross-thread visibility, plus a fixed
 * ResourceOptions(19, 0).
 */
package unnamed;

public final class SharedInstance2 {
    public static volatile SharedInstance2 instance;

    public static final ResourceOptions minVersion = new ResourceOptions(19, 0);
}
