/*
 * Gives a static handler signature that takes an AppLovin event and its listener.
 */
package unnamed;

public abstract class AppLovinEventHandler {
    public static void handleEvent(com.applovin.impl.q1 event, com.applovin.impl.f9 listener) {
    }
}
