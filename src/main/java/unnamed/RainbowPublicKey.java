/*
 * Public key for the Rainbow algorithm, made of a variable count plus quadratic, linear and
 * constant coefficient arrays, which are kept by reference as passed in. equals and hashCode go by
 * the contents of these arrays. getEncoded puts them into a RainbowPublicKeyData, pairs that with
 * the rainbow algorithm identifier and writes the resulting sequence through ValueTreeWriter.
 * getFormat reports the encoding as X.509.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.security.PublicKey;

public final class RainbowPublicKey implements PublicKey {

    private static final long serialVersionUID = 1;

    // Public Key
    public final int variableCount;
    public final short[][] quadraticCoefficients;
    public final short[][] linearCoefficients;
    public final short[] constants;

    public RainbowPublicKey(int variableCount, short[][] quadraticCoefficients, short[][] linearCoefficients, short[] constants) {
        this.variableCount = variableCount;
        this.quadraticCoefficients = quadraticCoefficients;
        this.linearCoefficients = linearCoefficients;
        this.constants = constants;
    }

    @Override
    public final boolean equals(Object object) {
        // Any object that is not a RainbowPublicKey, including null, is unequal.
        if (object == null || !(object instanceof RainbowPublicKey)) {
            return false;
        } else {
            RainbowPublicKey otherKey = (RainbowPublicKey) object;
            // A different variable count or quadratic matrix ends the check before any of the
            // other key's arrays are copied.
            if (this.variableCount != otherKey.variableCount
                    || !AccountUtils.shortMatricesEqual(quadraticCoefficients, otherKey.quadraticCoefficients)) {
                return false;
            }
            // The linear coefficients and constants are compared against copies of the other key's arrays
            short[][] otherLinear = new short[otherKey.linearCoefficients.length][];
            // Null rows stay null in the copy; if the other key's linearCoefficients array is
            // itself null, reading its length throws NullPointerException.
            for (int i = 0; i < otherLinear.length; i++) {
                short[] row = otherKey.linearCoefficients[i];
                otherLinear[i] = row != null ? row.clone() : null;
            }
            short[] otherConstants = otherKey.constants != null ? otherKey.constants.clone() : null;
            return AccountUtils.shortMatricesEqual(linearCoefficients, otherLinear)
                    && AccountUtils.shortArraysEqual(constants, otherConstants);
        }
    }

    @Override
    public final String getAlgorithm() {
        return "Rainbow";
    }

    @Override
    public final byte[] getEncoded() {
        RainbowPublicKeyData key = new RainbowPublicKeyData(variableCount, quadraticCoefficients, linearCoefficients, constants);
        zc algorithmIdentifier = new zc(AlgorithmOids.rainbow, EmptyByteArrayField.INSTANCE);

        // If building or writing the structure throws, the exception is dropped and null is
        // returned, so callers must handle a null encoding.
        byte[] encoded = null;
        try {
            aj0 derBitString = new aj0(key);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            p1 encodableVector = new p1(2);
            encodableVector.a(algorithmIdentifier);
            encodableVector.a(derBitString);
            lj0 sequence = new lj0(encodableVector, 0);
            ValueTreeWriter acc = new ValueTreeWriter(byteArrayOutputStream);
            acc.writeObject(sequence);
            encoded = byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
        }
        return encoded;
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 37 before adding the next part: variableCount 2 with all three
        // array hashes 0 gives 74, then 2738, then 101306.
        int result = variableCount * 37;
        result = result + DataReader2.hashShortArrays(quadraticCoefficients);
        result = result * 37;
        result = result + DataReader2.hashShortArrays(linearCoefficients);
        result = result * 37;
        result = result + DataReader2.hashShorts(constants);
        return result;
    }
}
