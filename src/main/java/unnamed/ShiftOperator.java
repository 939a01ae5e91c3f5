/*
 * Parses and formats numbers digit by digit through the inherited formatter node when shift mode
 * is on, optionally separating digits with spaces; otherwise it defers to OperatorBase. The
 * constructor picks the mode from the symbol text and the node passed in. combine adds its
 * operands, fractionalPart returns the part above the floor, and the unary and long results are 0.
 */
package unnamed;

import java.text.ParsePosition;

public final class ShiftOperator extends OperatorBase {
    public boolean shiftEnabled = false;
    public boolean groupSpaced = true;

    public ShiftOperator(int unused1, FormatterNode unused2, OperatorSymbols unused3, String unused4) {
        super(unused1, unused2, unused3, unused4);
        // Shift mode is chosen for ">>" and ">>>", or when the given node is the inherited
        // formatter; any other case sets needsSpace on the formatter instead.
        if(unused4.equals(">>") || unused4.equals(">>>") || unused2 == formatter) {
            this.shiftEnabled = true;
            // ">>>" writes the digits without separating spaces
            if(unused4.equals(">>>")) {
                groupSpaced = false;
            }
        } else {
            formatter.needsSpace = true;
        }
    }

    @Override
    public final double combine(double unused1, double unused2) {
        return unused1 + unused2;
    }

    @Override
    public final double unaryResult(double unused1) {
        return 0;
    }

    @Override
    public final long longResult(long unused1) {
        return 0;
    }

    @Override
    public final char symbol() {
        return '>';
    }

    @Override
    public final double fractionalPart(double unused1) {
        // Example: 2.75 gives 0.75, and -1.25 also gives 0.75 because floor rounds toward negative
        // infinity.
        return unused1 - Math.floor(unused1);
    }

    @Override
    public final Number parseValue(String unused, ParsePosition unused2, double unused3, double unused4) {
        if(!shiftEnabled) {
            return super.parseValue(unused, unused2, unused3, 0.0);
        }
        // Starting at index 1 only lets the loop begin. Each pass resets the index to 0, and the
        // loop ends once a parse consumes nothing or the text is used up.
        ParsePosition parsePositionB = new ParsePosition(1);
        DigitBuffer digitBuffer = new DigitBuffer();
        while(unused.length() > 0 && parsePositionB.getIndex() != 0) {
            parsePositionB.setIndex(0);
            int parsed = formatter.parseNumber(unused, parsePositionB, 10.0).intValue();
            if(parsePositionB.getIndex() != 0) {
                // Adding 48 turns the digit value into its ASCII character. The outer position
                // then advances by the characters consumed plus any spaces skipped below.
                digitBuffer.append(parsed + 48);
                unused2.setIndex(unused2.getIndex() + parsePositionB.getIndex());
                unused = unused.substring(parsePositionB.getIndex());
                while(unused.length() > 0 && unused.charAt(0) == ' ') {
                    unused = unused.substring(1);
                    unused2.setIndex(unused2.getIndex() + 1);
                }
            }
        }
        // When no digits were parsed, the result is just unused3.
        return Double.valueOf((digitBuffer.digitCount == 0 ? 0 : digitBuffer.toDouble()) + unused3);
    }

    @Override
    public final void formatValue(double unused, StringBuffer unused2, int unused3) {
        if(shiftEnabled) {
            boolean hadNonZeroInt = false;
            DigitBuffer digitBuffer = new DigitBuffer();
            digitBuffer.setValue(unused, 20, true);
            while(digitBuffer.digitCount > Math.max(0, digitBuffer.decimalPointPos)) {
                if(hadNonZeroInt && groupSpaced) {
                    // Digits are taken from last to first and each is inserted at the same
                    // position, so the text reads in the original order; a space goes before every
                    // digit except the first. Example: digits 4, 7, 2 build "2", then "7 2", then
                    // "4 7 2", or "472" with ">>>".
                    unused2.insert(kind + unused3, ' ');
                } else {
                    hadNonZeroInt = true;
                }
                formatter.formatDigit(digitBuffer.digits[--digitBuffer.digitCount] - 48, unused2, kind + unused3);
            }
            // A negative decimal point position inserts that many zero digits ahead of the others,
            // each also space-separated when groupSpaced is set.
            while(digitBuffer.decimalPointPos < 0) {
                if(hadNonZeroInt && groupSpaced) {
                    unused2.insert(kind + unused3, ' ');
                } else {
                    hadNonZeroInt = true;
                }
                formatter.formatDigit(0L, unused2, unused3 + kind);
                digitBuffer.decimalPointPos++;
            }
            return;
        }
        super.formatValue(unused, unused2, unused3);
    }
}
