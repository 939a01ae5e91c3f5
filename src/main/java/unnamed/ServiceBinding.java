/*
 * Immutable pairing of a KeyPrimitiveFactory with ByteData. Every instance has targetType fixed to
 * ProtoKeyFactory.class.
 */
package unnamed;

public final class ServiceBinding {
    public final KeyPrimitiveFactory serviceLocator;
    public final ByteData transport;
    public final Class targetType;

    public ServiceBinding(KeyPrimitiveFactory serviceLocator, ByteData transport) {
        this.serviceLocator = serviceLocator;
        this.transport = transport;
        this.targetType = ProtoKeyFactory.class;
    }
}
