/*
 * Creates a primitive for a given key, or throws GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyPrimitiveFactory {
    Navigator2 getPrimitive(ResultListener key) throws GeneralSecurityException;
}
