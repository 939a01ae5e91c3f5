/*
 * Column type fixed to ValueType2.INT, with a shared INSTANCE.
 */
package unnamed;

public final class IntegerValueType extends ColumnType {

	public static final IntegerValueType INSTANCE = new IntegerValueType();

	public IntegerValueType() {
		super(ValueType2.INT);
	}
}
