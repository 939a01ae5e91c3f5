/*
 * Subclasses supply nextRaw and nextBits, and nextInt maps them into [from, until), throwing
 * IllegalArgumentException when until is not above from.
 */
package unnamed;

public abstract class RandomSource {
    public static final wv3 DEFAULT = new wv3(0);
    public static final a5 impl;

    public abstract int nextBits(int var1);

    public abstract int nextRaw();

    static {
        Integer n2 = v22.a;
        impl = (n2 == null || n2.intValue() >= 34) ? new zi3() : new n81();
    }

    public int nextInt(int from, int until) {
        if (until > from) {
            int range = until - from;
            // The range goes negative when until - from overflows, as with from Integer.MIN_VALUE
            // and until 1. Raw values are then drawn until one falls inside.
            if (range <= 0 && range != Integer.MIN_VALUE) {
                int value;
                do {
                    value = this.nextRaw();
                } while (!(from <= value && value < until));
                return value;
            }
            int offset;
            // A power-of-two range such as 8 takes 31 - 28 = 3 bits directly.
            if ((-range & range) == range) {
                offset = this.nextBits(31 - Integer.numberOfLeadingZeros(range));
            } else {
                int bits;
                // Other ranges redraw whenever bits - offset + range - 1 overflows, which drops
                // the top partial block of values.
                do {
                    bits = this.nextRaw() >>> 1;
                    offset = bits % range;
                } while (range - 1 + (bits - offset) < 0);
            }
            return from + offset;
        }
        Integer fromBoxed = from;
        Integer untilBoxed = until;
        b20.r(fromBoxed, "from");
        b20.r(untilBoxed, "until");
        String message = "Random range is empty: [" + fromBoxed + ", " + untilBoxed + ").";
        throw new IllegalArgumentException(message.toString());
    }
}
