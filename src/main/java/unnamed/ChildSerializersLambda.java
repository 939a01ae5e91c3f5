/*
 * Lazily computes one of three values for a GeneratedDescriptor, chosen by the kind index fixed at
 * construction. invoke() takes no arguments, so the descriptor and kind are the only state it
 * reads. Kind 0 hashes the descriptor together with its type-parameter descriptors. Kind 1 returns
 * the plugin serializer's child serializers. Any other kind maps the type-parameter serializers to
 * their descriptors.
 */
package unnamed;

import java.util.ArrayList;

public final class ChildSerializersLambda extends LambdaBase implements ThunkSupplier {
    public final int kind;
    public final GeneratedDescriptor descriptor;

    public ChildSerializersLambda(GeneratedDescriptor descriptor, int i) {
        super(0);
        this.kind = i;
        this.descriptor = descriptor;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        GeneratedDescriptor generatedDescriptor = this.descriptor;
        switch (i) {
            case 0:
                // typeParameterDescriptors is read through getValue(), so that value is resolved
                // before hashing.
                return ImageLoader2.hashCodeOf(generatedDescriptor, (ReadOnlyList[]) generatedDescriptor.typeParameterDescriptors.getValue());
            case 1:
                ElementSerializer[] childSerializers;
                PluginSerializer pluginSerializer = generatedDescriptor.serializer;
                // Falls back to AppFlags.emptyTokens when there is no serializer or
                // childSerializers() returns null, so callers always get a non-null result.
                return (pluginSerializer == null || (childSerializers = pluginSerializer.childSerializers()) == null) ? AppFlags.emptyTokens : childSerializers;
            default:
                // Stays null when there is no serializer or it reports no type-parameter
                // serializers, and that null is passed to toDescriptorArray as is.
                ArrayList arrayList = null;
                PluginSerializer serializer = generatedDescriptor.serializer;
                ElementSerializer[] typeParametersSerializers = serializer != null ? serializer.typeParametersSerializers() : null;
                if (typeParametersSerializers != null) {
                    // Sized to the serializer count and filled in the same order; for example, two
                    // type-parameter serializers give a list of two descriptors.
                    arrayList = new ArrayList(typeParametersSerializers.length);
                    for (ElementSerializer elementSerializer : typeParametersSerializers) {
                        arrayList.add(elementSerializer.getDescriptor());
                    }
                }
                return Preconditions3.toDescriptorArray(arrayList);
        }
    }
}
