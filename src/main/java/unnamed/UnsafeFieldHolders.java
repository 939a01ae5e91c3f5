/*
 * Looks up the "map" and "size" fields of MapBackedCollection once, during class initialization,
 * and wraps each in a FieldSetter exposed as a static constant. If either field is missing, an
 * AssertionError is thrown and the class fails to initialize.
 */
package unnamed;

import java.lang.reflect.Field;

public abstract class UnsafeFieldHolders {
    public static final FieldSetter MAP_FIELD;
    public static final FieldSetter SIZE_FIELD;

    static {
        FieldSetter mapField;
        try {
            // getDeclaredField finds private fields, but only those declared directly on
            // MapBackedCollection, not inherited ones.
            Field declaredField = MapBackedCollection.class.getDeclaredField("map");
            mapField = new FieldSetter(declaredField);
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
        MAP_FIELD = mapField;
        FieldSetter sizeField;
        try {
            Field declaredField = MapBackedCollection.class.getDeclaredField("size");
            sizeField = new FieldSetter(declaredField);
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
        SIZE_FIELD = sizeField;
    }
}
