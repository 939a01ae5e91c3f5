/*
 * Serializable numeric filter that picks one part of a NumberBound by its operand and can reduce
 * it modulo a value. It tests the result against a min-max window and an optional list of ranges.
 * expectMatch decides whether a hit yields true or false, and toString renders the same rule as
 * text.
 */
package unnamed;

import java.io.Serializable;

public final class RangeFilter implements Filter, Serializable {

    public RangeFilter(int modulus, boolean expectMatch, RequestState operand, boolean integerOnly, double minValue, double maxValue, long[] ranges) {
        this.modulus = modulus;
        this.expectMatch = expectMatch;
        this.integerOnly = integerOnly;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.ranges = ranges;
        this.operand = operand;
    }

    @Override
    public final boolean matches(NumberBound bound) {
        RequestState operand = this.operand;
        int count = bound.count;
        double value;
        // NONE uses the count; FAILED, IDLE, JOINED and TIMED_OUT use the third part, first part,
        // second part and decimal value; any other operand uses source.
        switch (operand) {
            case FAILED:
                value = bound.thirdPart;
                break;
            case IDLE:
                value = bound.firstPart;
                break;
            case JOINED:
                value = bound.secondPart;
                break;
            case NONE:
                value = count;
                break;
            case TIMED_OUT:
                value = bound.decimalValue;
                break;
            default:
                value = bound.source;
                break;
        }

        // A fractional value under integerOnly, or a JOINED test with a nonzero count, counts as a
        // miss, so the result is the negation of expectMatch.
        if (this.integerOnly && value - (long) value != 0.0 || operand == RequestState.JOINED && count != 0) {
            return !this.expectMatch;
        }

        if (0 != this.modulus) {
            // With modulus 10, a value of 17 becomes 7 before the range test; modulus 0 leaves the
            // value unchanged.
            value %= (double) this.modulus;
        }

        boolean inRange = value >= this.minValue && value <= this.maxValue;

        // ranges holds low and high bounds in pairs and needs an even length. The value must pass
        // the min-max window and also fall in at least one pair; for example, 7 with ranges
        // {1,3,7,8} hits the second pair.
        if (inRange && this.ranges != null) {
            inRange = false;
            for (int i = 0; !inRange && i < this.ranges.length; i += 2) {
                inRange = value >= this.ranges[i] && value <= this.ranges[i + 1];
            }
        }

        return this.expectMatch == inRange;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.operand);
        boolean isRange = false;
        builder.append(" ");
        if (0 != this.modulus) {
            builder.append("% ");
            builder.append(this.modulus);
            builder.append(" ");
        }

        if (this.minValue != this.maxValue) {
            isRange = true;
        }

        String text;
        // A single value (min equal to max) or an integer-only rule prints "= " or "!= "; any
        // other rule prints "within" or "not within".
        if (!isRange) {
            if (this.expectMatch) {
                text = "= ";
            } else {
                text = "!= ";
            }

            builder.append(text);
        } else if (this.integerOnly) {
            if (this.expectMatch) {
                text = "= ";
            } else {
                text = "!= ";
            }

            builder.append(text);
        } else if (this.expectMatch) {
            builder.append("within ");
        } else {
            builder.append("not within ");
        }

        if (this.ranges == null) {
            // Without ranges only the min-max window is printed; with ranges every pair is
            // printed, passing true for each pair after the first.
            RegistryKey.appendRange(builder, this.minValue, this.maxValue, false);
        } else {
            for (int i = 0; i < this.ranges.length; i += 2) {
                RegistryKey.appendRange(builder, this.ranges[i],
                    this.ranges[i + 1], i != 0);
            }
        }

        return builder.toString();
    }

    private static final long serialVersionUID = 1L;
    public final boolean expectMatch;
    public final boolean integerOnly;
    public final double maxValue;
    public final double minValue;
    public final int modulus;
    public final RequestState operand;
    public final long[] ranges;
}
