/*
 * Public key object for the "NH" algorithm keeps its parsed parameters in a transient field.
 * Serialization writes them out as the encoded key bytes, and readObject parses those bytes back.
 * equals and hashCode both use only the public data bytes, so keys that are equal also share a
 * hash.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class NhPublicKey implements Key, PublicKey {
    private static final long serialVersionUID = 1;
    public transient NhKeyParams certificate;

    public NhPublicKey(KeyInfo sequence) {
        this.certificate = (NhKeyParams) PublicKeyParser.parsePublicKey(sequence);
    }

    /**
     * Reads the default fields first and then the encoded bytes, the same order writeObject writes
     * them in.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        KeyInfo sequence = KeyInfo.fromEncoded((byte[]) in.readObject());
        this.certificate = (NhKeyParams) PublicKeyParser.parsePublicKey(sequence);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(this.getEncoded());
    }

    public final boolean equals(Object other) {
        if (other != null && other instanceof NhPublicKey) {
            NhPublicKey otherKey = (NhPublicKey) other;
            return Arrays.equals(AppUtils.cloneBytes(this.certificate.publicData),
                    AppUtils.cloneBytes(otherKey.certificate.publicData));
        } else {
            return false;
        }
    }

    @Override
    public final byte[] getEncoded() {
        try {
            // Encoding failures give null, not an exception, so callers must check the result.
            return BinaryUtils.createKeyInfo(certificate).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    public final String getAlgorithm() {
        return "NH";
    }

    public final String getFormat() {
        return "X.509";
    }

    public final int hashCode() {
        return AppUtils.hashBytes(AppUtils.cloneBytes(certificate.publicData));
    }
}
