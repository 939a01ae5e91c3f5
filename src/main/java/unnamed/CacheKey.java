package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A key that can be written to a {@link MessageDigest}.
 */
public interface CacheKey {
  Charset UTF_8 = Charset.forName("UTF-8");

  /**
   * Updates the given digest with a byte representation of this object.
   *
   * @param messageDigest The message digest to update.
   */
  void updateDigest(MessageDigest messageDigest);

  @Override
  boolean equals(Object o);

  @Override
  int hashCode();
}
