/*
 * Holds private key material for the Rainbow algorithm: two matrix and vector pairs, an index
 * array and a layer array. equals and hashCode work on the contents of all six fields, and
 * getEncoded wraps them in a PKCS#8 PrivateKeyInfo.
 */
package unnamed;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

public final class RainbowPrivateKey implements PrivateKey {

    private static final long serialVersionUID = 1L;
    public final short[][] a1Matrix;
    public final short[] b1Vector;
    public final short[][] a2Matrix;
    public final short[] b2Vector;
    public final int[] vinegarIndices;
    public final RainbowLayer[] layers;

    public final byte[] getEncoded()
    {
        // Bundles the six fields into one params object under the Rainbow algorithm identifier. An
        // IOException while encoding returns null instead of a byte array.
        RainbowPrivateKeyParams keyParams = new RainbowPrivateKeyParams(a1Matrix, b1Vector, a2Matrix, b2Vector, vinegarIndices, layers);
        try
        {
            PrivateKeyInfo privateKeyInfo = new PrivateKeyInfo(new AlgorithmIdentifier(RainbowOids.rainbow, EmptyByteArrayField.INSTANCE), keyParams, null, null);
            return privateKeyInfo.getEncoded();
        }
        catch (IOException e)
        {
            return null;
        }
    }

    public RainbowPrivateKey(short[][] a1, short[] b1, short[][] a2, short[] b2, int[] vi, RainbowLayer[] l)
    {
        // The arrays are stored as given, so later changes the caller makes to them show through
        // in this key.
        a1Matrix = a1;
        b1Vector = b1;
        a2Matrix = a2;
        b2Vector = b2;
        vinegarIndices = vi;
        layers = l;
    }

    public final boolean equals(Object other)
    {

        if (other == null || !(other instanceof RainbowPrivateKey)) {
            return false;
        }

        RainbowPrivateKey otherKey = (RainbowPrivateKey)other;
        boolean equals = true;

        // The &= keeps every comparison running after a mismatch. Only a difference in layer count
        // returns early, so a differing a1Matrix with equal layer counts still compares all fields
        // and then returns false.
        equals &= Navigator2.equalsTwoDimensional(a1Matrix, otherKey.a1Matrix);
        equals &= Navigator2.equalsTwoDimensional(a2Matrix, otherKey.a2Matrix);

        equals &= Navigator2.equalsOneDimensional(b1Vector, otherKey.b1Vector);
        equals &= Navigator2.equalsOneDimensional(b2Vector, otherKey.b2Vector);

        equals &= Arrays.equals(vinegarIndices, otherKey.vinegarIndices);

        if (layers.length != otherKey.layers.length) {
            return false;
        }
        // Layers are compared from the last index down, which does not change the result.
        for (int i = layers.length - 1; i >= 0; i--)
        {
            equals &= layers[i].equals(otherKey.layers[i]);
        }

        return equals;
    }

    public final String getAlgorithm()
    {
        return "Rainbow";
    }

    public final String getFormat()
    {
        return "PKCS#8";
    }

    public final int hashCode()
    {
        // Seeds with the layer count, then folds each field in as hash * 37 + fieldHash, in the
        // same field order equals uses, with layers last from the highest index down. With two
        // layers this starts at 2, then becomes 74 + hash(a1Matrix). Overflow wraps silently, as
        // int arithmetic does.
        int hash = layers.length;
        hash = hash * 37 + AppUtils.hashShortArrays(a1Matrix);
        hash = hash * 37 + AppUtils.hashShorts(b1Vector);
        hash = hash * 37 + AppUtils.hashShortArrays(a2Matrix);
        hash = hash * 37 + AppUtils.hashShorts(b2Vector);
        hash = hash * 37 + AppUtils.hashInts(vinegarIndices);

        for (int i = layers.length - 1; i >= 0; i--)
        {
            hash = hash * 37 + layers[i].hashCode();
        }

        return hash;
    }
}
