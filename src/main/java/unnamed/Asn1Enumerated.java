/*
 * Represents an ASN.1 ENUMERATED value as its raw two's-complement content bytes, rejecting
 * malformed or negative input on construction. Equality and hashing use the byte contents, and
 * encoding writes those bytes as a primitive.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class Asn1Enumerated extends Asn1Primitive
{
    public static final Asn1Enumerated[] cache = new Asn1Enumerated[12];
    public final byte[] bytes;

    @Override
    public final boolean asn1Equals(Asn1Primitive other) 
    {
        if (!(other instanceof Asn1Enumerated))
        {
            return false;
        }

        Asn1Enumerated that = (Asn1Enumerated)other;

        return Arrays.equals(this.bytes, that.bytes);
    }

    @Override
    public final int hashCode() 
    {
        return AppUtils.hashBytes(this.bytes);
    }

    public Asn1Enumerated(byte[] bytes, boolean clone) 
    {
        if (Asn1Integer.isMalformed(bytes))
        {
            throw new IllegalArgumentException("malformed enumerated");
        }
        else if ((bytes[0] & 0x80) != 0)
        {
            throw new IllegalArgumentException("enumerated must be non-negative");
        }

        // Without clone the caller's array is shared, so changing it later changes this value.
        this.bytes = (clone ? AppUtils.cloneBytes(bytes) : bytes);

        // Scans past redundant leading sign bytes; the position is not kept.
        int start = 0;
        int last = bytes.length - 1;
        while (start < last)
        {
            byte current = bytes[start];
            start++;
            if (current != bytes[start] >> 7)
            {
                break;
            }
        }
    }

    @Override
    public final boolean isConstructed() 
    {
        return false;
    }

    @Override
    public final int encodedLength(boolean withTag)
    {
        return ProtoHelper.computeBoolSizeWithTag(this.bytes.length, withTag);
    }

    @Override
    public final void encode(ProtoHelper out, boolean withTag) throws IOException 
    {
        // Tag 10 is the ASN.1 universal tag number for ENUMERATED.
        out.writeByteArrayWithTag(bytes, 10, withTag);
    }
}
