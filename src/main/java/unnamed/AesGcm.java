/*
 * Holds an AES key for GCM use and builds the per-call parameter spec. The constructor builds an
 * instance only if the FIPS compatibility check passes, and it validates the key length before
 * wrapping the key in a SecretKeySpec. createParameterSpec picks the spec class by platform.
 */
package unnamed;

import android.os.Build;

import java.security.GeneralSecurityException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Objects;

import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesGcm {
    public static final FipsCompatibility fipsCompatibility = FipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO;
    public static final ObjectPool ivSize = new ObjectPool(2);
    public final boolean initialized;
    public final SecretKeySpec keySpec;

    public AesGcm(byte[] key) throws GeneralSecurityException {
        // A failed check falls through to the exception below, so no instance exists without a
        // validated key.
        if (fipsCompatibility.isCompatible()) {
            AesKeyValidator.validateKeySize(key.length);
            this.keySpec = new SecretKeySpec(key, "AES");
            this.initialized = true;
            return;
        }
        throw new GeneralSecurityException("Can not use AES-GCM in FIPS-mode, as BoringCrypto module is not available.");
    }

    public static AlgorithmParameterSpec createParameterSpec(byte[] iv) {
        int length = iv.length;
        if (SharedUtils.isAndroid()) {
            Integer apiLevel;
            // Inside the Android branch, a vendor other than the Android runtime leaves the level
            // unknown. It is treated as -1, which also takes the IvParameterSpec path.
            if (!Objects.equals(System.getProperty("java.vendor"), "The Android Project")) {
                apiLevel = null;
            } else {
                apiLevel = Build.VERSION.SDK_INT;
            }
            // API level 19 and below get a plain IvParameterSpec
            if ((apiLevel != null ? apiLevel.intValue() : -1) <= 19) {
                return new IvParameterSpec(iv, 0, length);
            }
        }
        // Off those old Android levels, the tag is 128 bits and the whole iv is used.
        return new GCMParameterSpec(128, iv, 0, length);
    }
}
