/*
 * Wraps a keyset taken from a builder and hands out its primitive set on request. Construction
 * also builds a BackendRegistry from the builder's context, keyset name and preference name.
 */
package unnamed;

import android.content.Context;

import java.security.GeneralSecurityException;

public final class CryptoHandle {

  public static final Object LOCK = new Object();

  public final MultiTypeHolder keyset;

  public CryptoHandle(CryptoBuilder builder) {
    // The registry is only constructed here; its reference is not kept.
    new BackendRegistry((Context) builder.context, (String) builder.keysetName,
                                                     (String) builder.prefName);
    keyset = builder.keyset;
  }

  /**
   * Returns the primitive set of the held keyset.
   */
  public synchronized PrimitiveSet getPrimitives()
      throws GeneralSecurityException {
    // Synchronized on this instance, so concurrent callers convert the keyset one at a time.
    return keyset.toPrimitiveSet();
  }
}
