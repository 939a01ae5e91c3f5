/*
 * Creates a cipher object for the given name by trying named JCA security providers in order and
 * returning the first result that succeeds. Mode 0 tries two providers and, if none works or none
 * is installed, calls createCipher with a null provider, letting that call's exception propagate.
 * Any other mode tries three providers and throws GeneralSecurityException with the first failure
 * as its cause.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;

public final class ProviderFallbackCipher implements ProviderCipher {
    public int mode;
    public final CipherOperation cipher;

    public ProviderFallbackCipher(CipherOperation cipherOperation, int n) {
        this.mode = n;
        this.cipher = cipherOperation;
    }

    @Override
    public final Object newInstanceFromProviders(String string2) throws GeneralSecurityException {
        int i = 0;
        int mode = this.mode;
        CipherOperation cipher = this.cipher;
        Exception firstError = null;
        switch (mode) {
            case 0:
                {
                    String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
                    ArrayList providers = new ArrayList<>();
                    for (; i < 2; i++) {
                        // Security.getProvider returns null for providers that are not installed,
                        // so absent ones are skipped.
                        Provider provider = Security.getProvider(providerNames[i]);
                        if (provider != null) {
                            providers.add(provider);
                        }
                    }
                    Exception providerError = null;
                    Object result;
                    for (Provider provider : (ArrayList<Provider>) providers) {
                        try {
                            result = cipher.createCipher(string2, provider);
                        } catch (Exception exception) {
                            if (providerError == null) {
                                providerError = exception;
                            }
                            continue;
                        }
                        return result;
                    }
                    // Fall back to the default provider
                    result = cipher.createCipher(string2, null);
                    return result;
                }
            default:
                {
                    String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
                    ArrayList providers = new ArrayList<>();
                    for (; i < 3; i++) {
                        Provider provider = Security.getProvider(providerNames[i]);
                        if (provider != null) {
                            providers.add(provider);
                        }
                    }
                    for (Provider provider : (ArrayList<Provider>) providers) {
                        try {
                            return cipher.createCipher(string2, provider);
                        } catch (Exception exception) {
                            // Only the first failure is kept; if no listed provider is installed
                            // the loop never runs and the cause is null.
                            if (firstError == null) {
                                firstError = exception;
                            }
                        }
                    }
                    throw new GeneralSecurityException("No good Provider found.", firstError);
                }
        }
    }

    /**
     * Ignores flags and normalizes the mode: 1 stays 1 (three providers, throw on failure), and
     * any other value becomes 0.
     */
    public ProviderFallbackCipher(CipherOperation cipherOperation, int n, int flags) {
        this(cipherOperation, n != 1 ? 0 : 1);
    }
}
