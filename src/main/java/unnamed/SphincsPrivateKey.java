/*
 * Private key for SPHINCS-256 that keeps its attributes, tree digest parameters and parsed key
 * data in transient fields. The constructor and readObject both fill these from a parsed KeyInfo.
 * writeObject writes the bytes from getEncoded, which readObject parses back. equals and hashCode
 * both use the tree parameters and a copy of the key data's publicKey bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class SphincsPrivateKey implements PrivateKey, Key {
   private static final long serialVersionUID = 1L;
   /**
    * Default serialization skips these fields; writeObject and readObject carry them as encoded
    * bytes instead.
    */
   public transient AttributeSet attributes;
   public transient KeyParams treeParameters;
   public transient KeyData keyData;

   public SphincsPrivateKey(KeyInfo keyInfo) {
      this.attributes = keyInfo.attributes;
      this.treeParameters = TreeWrapper.of(keyInfo.keyParams.parameters).digestAlgorithm.algorithm;
      this.keyData = (KeyData)AppUtilsLibraryParts.parsePrivateKey(keyInfo);
   }

   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
      stream.defaultReadObject();
      // Expects exactly what writeObject writes after the default fields: one byte array holding
      // the encoded key.
      KeyInfo keyInfo = KeyInfo.parse((byte[])stream.readObject());
      this.attributes = keyInfo.attributes;
      this.treeParameters = TreeWrapper.of(keyInfo.keyParams.parameters).digestAlgorithm.algorithm;
      this.keyData = (KeyData)AppUtilsLibraryParts.parsePrivateKey(keyInfo);
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (o instanceof SphincsPrivateKey) {
         SphincsPrivateKey other = (SphincsPrivateKey)o;
         // Compares the tree parameters first, then compares the publicKey bytes by content.
         return this.treeParameters.matches(other.treeParameters) && Arrays.equals(AppUtils.cloneBytes(this.keyData.publicKey), AppUtils.cloneBytes(other.keyData.publicKey));
      } else {
         return false;
      }
   }

   @Override
   public final String getAlgorithm() {
      return "SPHINCS-256";
   }

   @Override
   public final byte[] getEncoded() {
      byte[] encoded;
      try {
         EncodableObject encodable;
         // With a root, encoding goes through toAsn1Key; without one, a KeyInfo is built from the
         // SPHINCS256 OID, the wrapped tree parameters and the publicKey bytes as an octet string.
         if (this.keyData.getRoot() != null) {
            encodable = ImageLoader2.toAsn1Key(this.keyData, this.attributes);
         } else {
            AlgorithmInfo algorithmInfo = new AlgorithmInfo(Oids.SPHINCS256, new TreeWrapper(new AlgorithmInfo(this.treeParameters)));
            encodable = new KeyInfo(algorithmInfo, new OctetString(AppUtils.cloneBytes(this.keyData.publicKey)), this.attributes, null);
         }

         encoded = encodable.getEncoded();
      } catch (IOException e) {
         // An IOException is swallowed, and null is returned.
         encoded = null;
      }

      return encoded;
   }

   @Override
   public final String getFormat() {
      return "PKCS#8";
   }

   @Override
   public final int hashCode() {
      int parametersHash = this.treeParameters.hashCode();
      // Multiplies the byte hash by 37 and adds the parameters' hash; this uses the same two parts
      // as equals, so equal keys hash alike.
      return AppUtils.hashBytes(AppUtils.cloneBytes(this.keyData.publicKey)) * 37 + parametersHash;
   }

   private void writeObject(ObjectOutputStream stream) throws IOException {
      stream.defaultWriteObject();
      stream.writeObject(this.getEncoded());
   }
}
