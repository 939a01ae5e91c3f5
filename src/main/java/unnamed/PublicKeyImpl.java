/*
 * Serializable SPHINCS-256 public key built from a parsed SubjectPublicKeyInfo. The constructor
 * and readObject both take algorithmId from the digest algorithm in the key's algorithm parameters
 * and build keyParams through PublicKeyParser. writeObject stores only the X.509 encoding, so both
 * transient fields are rebuilt from it on deserialization. equals and hashCode use the same two
 * values, so equal keys hash alike.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class PublicKeyImpl implements PublicKey, Key
{
    private static final long serialVersionUID = 1L;

    public transient KeyParams algorithmId;

    public transient BytesPayload keyParams;

    public PublicKeyImpl(SubjectPublicKeyInfo keyInfo)
    {
        // Any exception from parsing the parameters or the key propagates out of the constructor.
        this.algorithmId = AlgorithmParams.parse(keyInfo.algorithmIdentifier.parameters).digestAlgorithm.algorithm;
        this.keyParams = (BytesPayload) PublicKeyParser.parsePublicKey(keyInfo);
    }

    @Override
    public final String getAlgorithm()
    {
        return "SPHINCS-256";
    }

    @Override
    public final String getFormat()
    {
        return "X.509";
    }

    @Override
    public final byte[] getEncoded()
    {
        try {
            Asn1Object encodable;
            // A keyParams with a digest is encoded by BinaryUtils.createKeyInfo; otherwise the
            // info is rebuilt from the SPHINCS-256 identifier wrapping algorithmId, with a copy of
            // the key bytes.
            if (this.keyParams.getDigest() != null) {
                encodable = BinaryUtils.createKeyInfo(this.keyParams);
            } else {
                encodable = new SubjectPublicKeyInfo(new AlgorithmIdentifier(SphincsOids.SPHINCS_256, new AlgorithmParams(new AlgorithmIdentifier(this.algorithmId))), AppUtils.cloneBytes(this.keyParams.data));
            }
            return encodable.getEncoded();
        } catch (IOException e) {
            // An IOException yields null instead of an exception, and writeObject then writes that
            // null.
            return null;
        }
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PublicKeyImpl)) {
            return false;
        }
        PublicKeyImpl other = (PublicKeyImpl) o;
        // Compares content, not identity: the algorithm identifiers through isEqualTo and the key
        // bytes through Arrays.equals on copies.
        if ((this.algorithmId.isEqualTo(other.algorithmId)) && (Arrays.equals(AppUtils.cloneBytes(this.keyParams.data), AppUtils.cloneBytes(other.keyParams.data)))) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Adds the identifier's hash to 37 times the byte hash, both taken from the fields that
        // equals compares.
        return this.algorithmId.hashCode() + (37 * AppUtils.hashBytes(AppUtils.cloneBytes(this.keyParams.data)));
    }

    private void readObject(ObjectInputStream objectIn)
            throws IOException, ClassNotFoundException
    {
        // The read order must match writeObject: default fields first, then the encoded bytes as
        // one object.
        objectIn.defaultReadObject();
        SubjectPublicKeyInfo info = SubjectPublicKeyInfo.parse(((byte[]) objectIn.readObject()));
        this.algorithmId = AlgorithmParams.parse(info.algorithmIdentifier.parameters).digestAlgorithm.algorithm;
        this.keyParams = (BytesPayload) PublicKeyParser.parsePublicKey(info);
    }

    private void writeObject(ObjectOutputStream objectOut)
            throws IOException
    {
        objectOut.defaultWriteObject();
        objectOut.writeObject(this.getEncoded());
    }
}
