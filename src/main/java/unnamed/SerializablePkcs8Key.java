/*
 * PrivateKey wrapper that keeps a parsed key and its algorithm identifier in transient fields and
 * serializes itself as PKCS#8 encoded bytes. writeObject writes getEncoded() after the default
 * fields, and readObject reads those bytes back and parses them, rebuilding both fields. Equality
 * and hashing use the key's category and copies of its key bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PrivateKey;
import java.util.Arrays;

public final class SerializablePkcs8Key implements PrivateKey {
    
    private static final long serialVersionUID = 1;
    public transient SecurityKey keyInfo;
    public transient AlgorithmIdentifier algorithmId;
    
    public SerializablePkcs8Key(PrivateKeyProto keyInfo) {
        this.algorithmId = keyInfo.algorithmId;
        this.keyInfo = (SecurityKey) AppUtilsLibraryParts.parsePrivateKey(keyInfo);
    }
    
    /**
     * Must read in the order writeObject wrote: the default fields first, then the encoded byte
     * array.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();

        byte[] pkcs8Bytes = (byte []) in.readObject();
        PrivateKeyProto pki = PrivateKeyProto.parseFrom(pkcs8Bytes);

        this.algorithmId = pki.algorithmId;
        this.keyInfo = (SecurityKey) AppUtilsLibraryParts.parsePrivateKey(pki);
    }
    
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof SerializablePkcs8Key) {
            SerializablePkcs8Key pkcs8 = (SerializablePkcs8Key) obj;
            // Keys of different categories are unequal before any bytes are compared.
            if (this.keyInfo.category != pkcs8.keyInfo.category) {
                return false;
            } 
            byte[] cloned = AppUtils.cloneBytes(this.keyInfo.keyBytes);
            byte[] clonedPkcs8 = AppUtils.cloneBytes(pkcs8.keyInfo.keyBytes);
            return Arrays.equals(cloned, clonedPkcs8);
        } else {
            return false;
        }
    }
    
    public final String getAlgorithm() {
        return Preconditions2.algorithmName(keyInfo.category);
    }
    
    /**
     * Seeded with the category, then folded with multiplier 37 over the byte hash, covering the
     * same fields equals compares. For example, category 1 and byte hash 5 give 37 × 1 + 5 = 42.
     */
    public final int hashCode() {
        int hash = this.keyInfo.category;
        byte[] cloned = AppUtils.cloneBytes(this.keyInfo.keyBytes);
        hash = 37 * hash + AppUtils.hashBytes(cloned);
        return hash;
    }
    
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(this.getEncoded());
    }
    
    /**
     * An IOException from encoding yields null instead of being thrown.
     */
    public final byte[] getEncoded() {
        try {
            return ImageLoader2.encodePrivateKey(keyInfo, algorithmId).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }
    
    public final String getFormat() {
        return "PKCS#8";
    }

}
