/*
 * A NumberSubstitution that contributes nothing: it appends no text, and its numeric transforms
 * and bound all return 0. parseValue is the only method that passes a value through.
 */
package unnamed;

import java.text.ParsePosition;

public final class NullNumberFormat extends NumberSubstitution {

    /**
     * Returns empty string.
     */
    @Override
    public final String toString() {
        return "";
    }

    @Override
    public final boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public final int hashCode() {
        // The constant hash puts every instance in one bucket; it still agrees with equals, which
        // the superclass decides.
        return 42;
    }

    @Override
    public final Number parseValue(String str, ParsePosition pos, double sign, double nd) {
        // Returns the sign argument itself, as a Long when it is integral and a Double otherwise:
        // 3.0 gives 3L and 2.5 gives 2.5. The string and position are not read.
        final long aLong = (long)sign;
        if (sign == (double)aLong) {
            return aLong;
        }
        return new Double(sign);
    }

    @Override
    public final double upperBound(double integer) {
        return 0;
    }

    @Override
    public final double composeValue(double ep3, double ep2) {
        return 0;
    }

    @Override
    public final long transformLong(long formattedNumber) {
        return 0;
    }

    @Override
    public final double transformDouble(double magnitude) {
        return 0;
    }

    @Override
    public final void appendLong(long value, StringBuffer buffer, int exp) {
    }

    @Override
    public final void appendDouble(double value, StringBuffer buffer, int exp) {
    }

    @Override
    public final char tokenChar() {
        return ' ';
    }

    public NullNumberFormat(int nullNumberFormat, SubstitutionRuleSet symbols, SubstitutionFormatter decodeErrorResult, String formatData) {
        super(nullNumberFormat,  symbols, decodeErrorResult, formatData);
    }
}
