/*
 * Wraps a non-null BaseString as a primitive, non-constructed ASN.1 value. Its DER and DL forms
 * are the object itself. encodedLength and matches delegate to the wrapped string, and the hash is
 * the bitwise complement of the string's hash.
 */
package unnamed;

import java.io.IOException;

public final class GraphicStringObject extends Asn1Primitive
{
    public final BaseString baseString;
    
    public GraphicStringObject(final BaseString baseGraphicString) {
        if (baseGraphicString == null) {
            throw new NullPointerException("'baseGraphicString' cannot be null");
        }
        this.baseString = baseGraphicString;
    }
    
    @Override
    public final boolean isConstructed() {
        return false;
    }
    
    @Override
    public final int encodedLength(final boolean b) {
        return this.baseString.encodedLength(b);
    }
    
    @Override
    public final void encode(final ProtoHelper protoHelper, final boolean b) throws IOException {
        protoHelper.writeBoolIfTrue(7, b);
        // 25 is the ASN.1 universal tag number for GraphicString, and the raw string bytes are
        // written as that tag's contents.
        protoHelper.writeByteArrayWithTag(this.baseString.data, 25, false);
    }
    
    @Override
    public final Asn1Primitive toDer() {
        return this;
    }
    
    @Override
    public final Asn1Primitive toDl() {
        return this;
    }
    
    @Override
    public final int hashCode() {
        // Bitwise complement: for example, a string hash of 0 gives -1, and 5 gives -6.
        return ~this.baseString.hash();
    }
    
    @Override
    public final boolean matches(final Asn1Primitive asn1Primitive) {
        // Only another GraphicStringObject can match, and then the wrapped strings decide through
        // their own matches.
        return asn1Primitive instanceof GraphicStringObject && this.baseString.matches(((GraphicStringObject)asn1Primitive).baseString);
    }
}
