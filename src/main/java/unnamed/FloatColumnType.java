/*
 * A ColumnType for ValueKind.FLOAT, with a shared instance created when the class loads.
 */
package unnamed;

public final class FloatColumnType extends ColumnType
{
    public static final FloatColumnType FLOAT_INSTANCE;
    
    static {
        FLOAT_INSTANCE = new FloatColumnType();
    }
    
    public FloatColumnType() {
        super(ValueKind.FLOAT);
    }
}
