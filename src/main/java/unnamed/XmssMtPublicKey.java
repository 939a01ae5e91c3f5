/*
 * PublicKey for XMSSMT keys that keeps the parsed key data and parameters in transient fields and
 * serializes only the encoded form. writeObject appends getEncoded after the default fields.
 * readObject reparses those bytes and rebuilds keyParams the same way the constructor does. equals
 * and hashCode both combine the parameters with the raw key bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PublicKey;
import java.util.Arrays;

public final class XmssMtPublicKey implements PublicKey {
    private static final long serialVersionUID = 3230324130542413475L;
    /**
     * Transient, so Java serialization skips it; readObject must restore it before equals or
     * hashCode can run.
     */
    public transient XmssMtKeyData keyData;
    public transient KeyParams keyParams;

    public XmssMtPublicKey(EncodedPublicKeyInfo publicKeyInfo) {
        keyData = (XmssMtKeyData) PublicKeyParser.parsePublicKey(publicKeyInfo);
        keyParams = Navigator2.createKeyParams(keyData.getParams());
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        keyData = (XmssMtKeyData) PublicKeyParser.parsePublicKey(EncodedPublicKeyInfo.getInstance((byte[]) objectInputStream.readObject()));
        keyParams = Navigator2.createKeyParams(keyData.getParams());
    }

    @Override
    public final boolean equals(Object o) {
        boolean shouldIgnore = true;
        if (o == this) {
            return true;
        }
        if (o instanceof XmssMtPublicKey) {
            XmssMtPublicKey other = (XmssMtPublicKey) o;
            // Keys are equal only when their parameters match and their key bytes are identical.
            return !keyParams.matches(other.keyParams) || !Arrays.equals(keyData.getKeyBytes(), other.keyData.getKeyBytes()) ? false : shouldIgnore;
        } else {
            return false;
        }
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(getEncoded());
    }

    @Override
    public final String getAlgorithm() {
        return "XMSSMT";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return BinaryUtils.encodeKey(keyData).getEncoded();
        } catch (IOException e) {
            // An encoding failure yields null instead of throwing.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final int hashCode() {
        int i = keyParams.hashCode();
        // Byte hash times 37 plus the parameter hash, built from the same two parts that equals
        // compares.
        return AppUtils.hashBytes(keyData.getKeyBytes()) * 37 + i;
    }
}
