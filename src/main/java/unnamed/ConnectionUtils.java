/*
 * Swaps one z6 for another: it returns if both are the same object, otherwise it calls b(null) on
 * the new one and a(null) on the old one, skipping nulls.
 */
package unnamed;

import com.applovin.impl.a7;
import com.applovin.impl.z6;

public abstract class ConnectionUtils {

    public static void replaceConnection(z6 previousConnection, z6 newConnection) {
        if (previousConnection == newConnection) {
            return;
        }
        if (newConnection != null) {
            newConnection.b(null);
        }
        if (previousConnection != null) {
            previousConnection.a((a7.a)null);
        }
    }
}
