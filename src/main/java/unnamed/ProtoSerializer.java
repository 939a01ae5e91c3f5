/*
 * Pairs a descriptor getter with a serialize method that takes an encoder and a value.
 */
package unnamed;

public interface ProtoSerializer {

    x84 getDescriptor();

    void serialize(f11 encoder, Object value);
}
