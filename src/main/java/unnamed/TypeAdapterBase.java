package unnamed;

/**
 * Base type holding type bindings; falls back to a shared default when none are given.
 */
public abstract class TypeAdapterBase
    extends TypeDescriptor
{
    /**
     * Changing this value breaks reading previously serialized instances.
     */
    private static final long serialVersionUID = 1L;

    public final TypeBindingSet fallbackType;


    public TypeAdapterBase(Class<?> raw, TypeBindingSet typeDef)
    {
        super(raw);
        // A null typeDef becomes the shared defaultFallback, so callers may pass null.
        fallbackType = (typeDef == null) ? defaultFallback : typeDef;
    }

    public abstract String getDescription();

    public final static TypeBindingSet defaultFallback =
            TypeBindingSet.EMPTY;
}
