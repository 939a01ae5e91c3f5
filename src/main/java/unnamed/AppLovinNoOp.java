/*
 * Offers one static method that accepts an instance and a position and does nothing with either.
 */
package unnamed;

public abstract class AppLovinNoOp {

    public static void noOpMediaUpdate(com.applovin.impl.mc instance, long position) {
    }
}
