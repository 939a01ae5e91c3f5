/*
 * Gives access to a reflective Field held by the delegate LazyFieldHolder.constructorArgsField, in
 * the form of a Kotlin delegated property. The static array holds the reference for the
 * CONSTRUCTOR_ARGS_FIELD property, and getConstructorArgsField reads the delegate's value and
 * casts it to Field.
 */
package unnamed;

import java.lang.reflect.Field;

public final class ConstructorFields {
    public static final KProperty[] $$delegatedProperties;
    
    static {
        $$delegatedProperties = new KProperty[] { new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ConstructorFields.class), "CONSTRUCTOR_ARGS_FIELD", "getCONSTRUCTOR_ARGS_FIELD()Ljava/lang/reflect/Field;") };
    }
    
    public static final Field getConstructorArgsField(final ConstructorFields constructorFields) {
        final LazyValue delegate = LazyFieldHolder.constructorArgsField;
        final KProperty property = $$delegatedProperties[0];
        return (Field)delegate.getValue();
    }
}
