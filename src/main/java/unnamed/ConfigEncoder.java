/*
 * Singleton Encoder2 whose shared copy is INSTANCE; loading the class creates a field descriptor
 * named clsId.
 */
package unnamed;

public final class ConfigEncoder implements Encoder2 {
    public static final ConfigEncoder INSTANCE = new ConfigEncoder();

    static {
        FieldDescriptor.of("clsId");
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value != null) throw new ClassCastException();
        ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
        throw null;
    }
}
