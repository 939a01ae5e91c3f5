/*
 * Describes values that belong to an open class hierarchy, keyed by the base class given to the
 * constructor. getBaseClass returns that class. The descriptor is not built in the constructor. It
 * is produced through a Lazy on the first getDescriptor call, and later calls reuse the same
 * value.
 */
package unnamed;

public final class PolymorphicBaseSerializer extends BaseWrapper {
    public final OwnedFunction baseClass;
    public final CollectionsUtils defaultValue;
    public final Lazy descriptorLazy;
    
    public PolymorphicBaseSerializer(final OwnedFunction baseClass) {
        super();
        this.baseClass = baseClass;
        // Every instance starts with the shared emptyList value.
        this.defaultValue = CollectionsUtils.emptyList;
        // Code 10 selects what the SwitchedSupplier builds for this serializer.
        this.descriptorLazy = DialogUtils.lazy(LazyMode.PUBLICATION, new SwitchedSupplier(this, 10));
    }

    @Override
    public final OwnedFunction getBaseClass() {
        return this.baseClass;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor)this.descriptorLazy.getValue();
    }

    @Override
    public final String toString() {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + this.baseClass + ")";
    }
}
