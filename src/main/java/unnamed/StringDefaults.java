/*
 * Exposes one shared DefaultValue, built with ValueType.STRING for both type arguments and an
 * empty string as its value.
 */
package unnamed;

public abstract class StringDefaults {
    public static final DefaultValue EMPTY_STRING =
            new DefaultValue(ValueType.STRING, ValueType.STRING, "");
}
