/*
 * Abstract deserializer factory that only passes its settings to the base constructor.
 */
package unnamed;

public abstract class LegacySerialWrapper extends DeserializerFactoryBase {

    private static final long serialVersionUID = 1L;

    public LegacySerialWrapper(DeserializerSettings src) {
        super(src);
    }
}
