/*
 * Declares a static track hook whose body is empty, so calling it has no effect.
 */
package unnamed;

public abstract class AdSignalStub {
    public static void track(com.applovin.impl.i2.f signalData) {
    }
}
