/*
 * Declares one callback that receives key bytes, a value and a MessageDigest to update.
 */
package unnamed;

import java.security.MessageDigest;

public interface CacheKeyUpdater {
   void d(byte[] keyBytes, Object value, MessageDigest digest);
}
