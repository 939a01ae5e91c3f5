/*
 * Reads one value from a ValueReader and exposes the SerialDescriptor describing it.
 */
package unnamed;

public interface Deserializer {
    Object deserialize(ValueReader decoder);

    SerialDescriptor getDescriptor();
}
