package unnamed;

/**
 * Holds the full and the lite map field schema. The full one is loaded by reflection and is null
 * when that class is not available.
 */
public abstract class MapFieldSchemas {

  public static final MapFieldHelper FULL = loadSchemaForFullRuntime();
  public static final MapFieldHelper LITE = new MapFieldHelper();

  private static MapFieldHelper loadSchemaForFullRuntime() {
    try {
      Class<?> clazz = Class.forName("com.google.protobuf.MapFieldSchemaFull");
      return (MapFieldHelper) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
