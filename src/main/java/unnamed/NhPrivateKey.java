/*
 * Implements a Java PrivateKey around NH key parameters and their attributes, both built from a
 * PrivateKeyInfo. getEncoded turns them back into a PKCS#8 PrivateKeyInfo. Java serialization
 * writes that encoding in place of the transient fields, and readObject parses it to restore them.
 * Equality and hashing look only at the secret short array, not the attributes.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class NhPrivateKey implements Key, PrivateKey {
    private static final long serialVersionUID = 1;
    /**
     * Transient because these objects are written in encoded form by writeObject, not by default
     * serialization.
     */
    public transient NhKeyParameters key;
    public transient KeyAttributes keyParams;

    public NhPrivateKey(PrivateKeyInfo keyInfo) {
        this.keyParams = keyInfo.attributes;
        this.key = (NhKeyParameters) AppUtilsLibraryParts.parsePrivateKey(keyInfo);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // The order must match writeObject: default fields first, then the encoded byte array.
        in.defaultReadObject();
        byte[] data = (byte[]) in.readObject();
        PrivateKeyInfo keyInfo = PrivateKeyInfo.getInstance(data);
        this.keyParams = keyInfo.attributes;
        this.key = (NhKeyParameters) AppUtilsLibraryParts.parsePrivateKey(keyInfo);
    }

    @Override // java.security.Key
    public final String getAlgorithm() {
        return "NH";
    }

    @Override // java.security.Key
    public final byte[] getEncoded() {
        try {
            // An IOException yields null instead of propagating to the caller.
            byte[] bArr = ImageLoader2.createPrivateKeyInfo(this.key, this.keyParams).getEncoded();
            return bArr;
        } catch (IOException e) {
            return null;
        }
    }

    @Override // java.security.Key
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        // Null and keys of any other class are unequal.
        if (!(o instanceof NhPrivateKey)) {
            return false;
        }
        NhPrivateKey otherKey = (NhPrivateKey) o;
        // The arrays are cloned before comparison. Arrays.equals counts two null arrays as equal,
        // so two keys with no secret data match.
        short[] data = this.key.secretData;
        short[] copy = data == null ? null : (short[]) data.clone();
        short[] otherData = otherKey.key.secretData;
        return Arrays.equals(copy, otherData != null ? (short[]) otherData.clone() : null);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        short[] data = this.key.secretData;
        // Hashes the same array that equals compares, so keys that are equal by equals get the
        // same input.
        return AppUtils.hashShorts(data == null ? null : (short[]) data.clone());
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Writes the PKCS#8 bytes that readObject expects after the default fields.
        out.defaultWriteObject();
        out.writeObject(getEncoded());
    }
}
