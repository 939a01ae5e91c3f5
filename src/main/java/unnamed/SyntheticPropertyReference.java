/*
 * Property reference whose flags bit 1 is passed to the base constructor and whose bit 2 marks a
 * synthetic Java property. A synthetic reference resolves to itself, cannot be reflected and
 * prints its fallback text. Compared with another such reference, equality checks owner, name,
 * signature and bound receiver. Compared with any other DelegatedProperty, it defers to the
 * resolved callable.
 */
package unnamed;

public abstract class SyntheticPropertyReference extends ReceiverConstants implements DelegatedProperty {
    public final boolean syntheticJavaProperty;

    public SyntheticPropertyReference(Object obj, Class cls, String name, String signature, int flags) {
        // Example: flags 3 sets both; flags 2 passes false to the base and marks the reference
        // synthetic.
        super(obj, cls, name, signature, (flags & 1) == 1);
        this.syntheticJavaProperty = (flags & 2) == 2;
    }

    @Override
    public final CallableDescriptor compute() {
        return this.syntheticJavaProperty ? this : super.compute();
    }

    @Override
    public final DelegatedProperty getReflected() {
        if (this.syntheticJavaProperty) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties");
        }
        CallableDescriptor callable = compute();
        // compute returning this means no reflected callable exists, so the error is thrown.
        if (callable != this) {
            return (DelegatedProperty) callable;
        }
        throw new ReflectionNotSupportedError();
    }

    @Override
    public final int hashCode() {
        // Combines as (owner * 31 + name) * 31 + signature.
        return getSignature().hashCode() + ((getName().hashCode() + (getOwner().hashCode() * 31)) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SyntheticPropertyReference) {
            SyntheticPropertyReference syntheticPropertyReference = (SyntheticPropertyReference) obj;
            return !getOwner().equals(syntheticPropertyReference.getOwner()) || !getName().equals(syntheticPropertyReference.getName()) || !getSignature().equals(syntheticPropertyReference.getSignature()) || !Preconditions2.areEqual(getBoundReceiver(), syntheticPropertyReference.getBoundReceiver()) ? false : true;
        }
        if (obj instanceof DelegatedProperty) {
            return obj.equals(compute());
        }
        return false;
    }

    @Override
    public final String toString() {
        CallableDescriptor callable = compute();
        if (callable != this) {
            return callable.toString();
        }
        return "property " + getName() + " (Kotlin reflection is not available)";
    }
}
