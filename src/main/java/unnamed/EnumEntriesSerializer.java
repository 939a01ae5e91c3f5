/*
 * Serializes an enum's entries by storing only the enum class. After deserialization, readResolve
 * rebuilds the entries from that class's constants.
 */
package unnamed;

import java.io.Serializable;

public final class EnumEntriesSerializer implements Serializable {
    private static final long serialVersionUID = 0L;
    public final Class enumClass;

    public EnumEntriesSerializer(Enum[] enums) {
        Preconditions2.checkNotNullParameter(enums, "entries");

        // The array's component type names the enum class even when the array is empty.
        Class componentType = enums.getClass().getComponentType();
        Preconditions2.checkNotNull(componentType);

        this.enumClass = componentType;
    }

    /**
     * Java serialization calls this, and its result replaces the deserialized object.
     */
    private Object readResolve() {
        Object[] enumConstants = this.enumClass.getEnumConstants();
        Preconditions2.checkNotNullExpressionValue(enumConstants, "getEnumConstants(...)");

        return GeneralUtils.createEnumEntries((Enum[]) enumConstants);
    }
}
