/*
 * Column type picked by code: 1 gives INT, 2 gives LONG, anything else gives DOUBLE.
 */
package unnamed;

public final class NumericTypeWrapper extends ColumnType {
    public NumericTypeWrapper(int i) {
        super(i == 1 ? ValueType2.INT : i == 2 ? ValueType2.LONG : ValueType2.DOUBLE);
    }
}
