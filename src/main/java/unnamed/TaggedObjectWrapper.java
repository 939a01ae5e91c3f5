/*
 * Tagged ASN.1 object that is its own DL primitive, wrapping the given TagHolder through
 * TaggedObjectBase.
 */
package unnamed;

public final class TaggedObjectWrapper extends TaggedObjectBase {
    public TaggedObjectWrapper(TagHolder obj) {
        super(obj);
    }

    @Override
    public final Asn1Primitive toDlPrimitive() {
        return this;
    }
}
