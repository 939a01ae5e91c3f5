/*
 * Holds a given class alongside a fixed default type, CommonHelpers.class.
 */
package unnamed;

// START: TypeHolder
public final class TypeHolder
{
    public final Class type;
    public final Class defaultType;

    public TypeHolder(Class<?> type)
    {
        this.type = type;
        defaultType = CommonHelpers.class;
    }
}
// END: TypeHolder
