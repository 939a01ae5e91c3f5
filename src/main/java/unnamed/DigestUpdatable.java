/*
 * Source of known length that can feed a byte range of itself into several message digests at
 * once.
 */
package unnamed;

import java.io.IOException;
import java.security.MessageDigest;

public interface DigestUpdatable {
    long getLength();

    void updateDigests(MessageDigest[] digest, long start, int len) throws IOException;
}
