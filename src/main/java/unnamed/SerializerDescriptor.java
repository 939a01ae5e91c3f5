/*
 * Serializer that also gives out its child serializers and its type-parameter serializers as
 * arrays.
 */
package unnamed;

public interface SerializerDescriptor extends Serializer {
    Serializer[] childSerializers();

    Serializer[] typeParametersSerializers();
}
