/*
 * Immutable value pairing a key size with a variant. Two instances are equal only when both fields
 * match, and the hash is built from the same two fields so it agrees with equals.
 */
package unnamed;

import java.util.Objects;

public final class AesGcmSivParameters extends BaseFragment2 {
  public final int keySize;
  public final AesGcmSivVariant variant;

  public AesGcmSivParameters(int keySize, AesGcmSivVariant variant) {
    this.keySize = keySize;
    this.variant = variant;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof AesGcmSivParameters)) {
      return false;
    }
    AesGcmSivParameters that = (AesGcmSivParameters) o;
    return that.keySize == this.keySize && that.variant == this.variant;
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.keySize, this.variant);
  }

  @Override
  public String toString() {
    // The key size is printed as a byte count, so a keySize of 16 reads as "16-byte key".
    return "AesGcmSiv Parameters (variant: " + variant + ", " + keySize + "-byte key)";
  }
}
