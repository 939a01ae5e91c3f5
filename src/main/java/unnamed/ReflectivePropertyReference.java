/*
 * A property reference that returns itself as its reflected form, forwards refresh to the
 * reflected object, and answers a one-argument invoke by reading the property with get on that
 * argument.
 */
package unnamed;

public abstract class ReflectivePropertyReference extends PropertyReference implements SerializerPair {
    public ReflectivePropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final void refresh() {
        ((ReflectivePropertyReference) this.getReflected()).refresh();
    }

    @Override
    public final ReflectFunction computeReflected() {
        Reflection.FACTORY.getClass();
        return this;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is the receiver whose property value get reads.
        return get(obj);
    }
}
