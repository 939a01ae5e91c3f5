/*
 * Holds two protobuf extension schemas created once when the class is first used: a lite schema
 * that is always built, and a full one that exists only if its class can be loaded and constructed
 * by reflection.
 */
package unnamed;

public abstract class ExtensionSchemaLoader {
    // Null when the full protobuf runtime is not available
    public static final ProtoExtensionSchema fullSchema;
    public static final ProtoExtensionSchema liteSchema;

    static {
        ProtoExtensionSchema extensionSchema = new ProtoExtensionSchema();
        liteSchema = extensionSchema;
        ProtoExtensionSchema extensionSchema2;
        // Any exception during lookup, construction or the cast leaves the full schema null
        // instead of failing class loading.
        try {
            extensionSchema2 =
                    (ProtoExtensionSchema)
                            Class.forName("com.google.crypto.tink.shaded.protobuf.ExtensionSchemaFull")
                                    .getDeclaredConstructor()
                                    .newInstance();
        } catch (Exception ignored) {
            extensionSchema2 = null;
        }
        fullSchema = extensionSchema2;
    }
}
