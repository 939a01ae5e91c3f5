/*
 * Passes a key byte array to BaseKeyCipher and keeps an integer version alongside it.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class ByteKeyCipher extends BaseKeyCipher {
    public final int version;

    public ByteKeyCipher(final byte[] array, final int version) throws GeneralSecurityException {
        super(array);
        this.version = version;
    }
}
