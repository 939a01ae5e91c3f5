/*
 * Marker interface that adds no members to SerializerBase.
 */
package unnamed;

public interface DescriptorSerializer extends SerializerBase {
}
