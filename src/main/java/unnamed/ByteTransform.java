/*
 * Defines a byte-array transformation that takes an input length and may throw
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface ByteTransform {

    byte[] transform(int inputLength, byte[] input) throws GeneralSecurityException;
}
