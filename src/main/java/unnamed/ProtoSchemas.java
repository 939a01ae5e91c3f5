/*
 * Holds the lite extension schema and, if the full protobuf runtime class can be loaded by
 * reflection, the full schema.
 */
package unnamed;

public abstract class ProtoSchemas {
    public static final ExtensionSchema liteSchema = new ExtensionSchema();
    public static final ExtensionSchema fullSchema = loadSchemaForFullRuntime();

    private static ExtensionSchema loadSchemaForFullRuntime() {
        try {
            Class schemaClass = Class.forName("com.google.protobuf.ExtensionSchemaFull");
            return (ExtensionSchema) schemaClass.getDeclaredConstructor().newInstance();
        } catch (Exception ex) {
            return null;
        }
    }
}
