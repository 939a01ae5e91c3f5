/*
 * Fills a new array of numBytes bytes from a SecureRandom taken from a shared ObjectPool; 0 gives
 * an empty array.
 */
package unnamed;

import java.security.SecureRandom;

public abstract class SecureRandomUtil {
    public static final ObjectPool secureRandomHolder = new ObjectPool(7);

    public static byte[] randomBytes(int numBytes) {
        byte[] bytes = new byte[numBytes];
        ((SecureRandom) secureRandomHolder.get()).nextBytes(bytes);
        return bytes;
    }
}
