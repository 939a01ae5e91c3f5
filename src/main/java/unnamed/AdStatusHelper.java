/*
 * isEnabled returns true and getAdResult returns null for every argument, null included.
 */
package unnamed;

public abstract class AdStatusHelper {
    public static boolean isEnabled(com.applovin.impl.be beVar) {
        return true;
    }

    public static com.applovin.impl.fo getAdResult(com.applovin.impl.be beVar) {
        return null;
    }
}
