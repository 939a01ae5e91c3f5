package unnamed;

/**
 * Checks once, at class load, whether the protobuf extension registry class can be loaded.
 */
public abstract class ProtobufRegistryLookup {
   // null when the class is not on the classpath
   public static final Class protobufRegistryClass;

   static {
      Class registryClass = null;
      try {
         registryClass = Class.forName("com.google.protobuf.ExtensionRegistry");
      } catch (ClassNotFoundException e) {
      }
      protobufRegistryClass = registryClass;
   }
}
