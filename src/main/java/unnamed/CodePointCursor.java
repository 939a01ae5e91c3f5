/*
 * Steps through a string one Unicode code point at a time, then can walk outward from the last
 * step in either direction. nextCodePoint moves index forward and records where that step began in
 * lastIndex. setDirection fixes an anchor from those two positions, and readCodePoint then moves
 * that anchor without touching index.
 */
package unnamed;

public final class CodePointCursor {
    public int anchor;
    public int direction;
    public int index;
    public int lastIndex;
    public int limit;
    public final String text;

    public CodePointCursor(final String text) {
        this.text = text;
        this.limit = text.length();
        this.anchor = 0;
        this.index = 0;
        this.lastIndex = 0;
        this.direction = 0;
    }

    public final int nextCodePoint() {
        this.lastIndex = this.index;
        final int index = this.index;
        if (index < this.limit) {
            this.index = index + 1;
            int charAt = this.text.charAt(index);
            // 55296 to 56319 is the UTF-16 high-surrogate range. A following low surrogate joins
            // it into one code point and moves index past both chars. An unpaired high surrogate,
            // including one at the limit, is returned as its own char value.
            if (55296 <= charAt && charAt <= 56319) {
                final int index2 = this.index;
                if (this.limit > index2) {
                    final char char1 = this.text.charAt(index2);
                    if ('\udc00' <= char1 && char1 <= '\udfff') {
                        ++this.index;
                        charAt = BitReader.toCodePoint((char)charAt, char1);
                    }
                }
            }
            return charAt;
        }
        // -1 signals that the limit, the text length, has been reached.
        return -1;
    }

    public final void setDirection(final int direction) {
        if (direction > 0) {
            this.direction = 1;
            // Forward reading starts just after the last code point read.
            this.anchor = this.index;
        }
        else if (direction < 0) {
            this.direction = -1;
            // Backward reading starts just before the last code point read, so it returns that
            // code point again first.
            this.anchor = this.lastIndex;
        }
        else {
            this.direction = 0;
            this.anchor = 0;
        }
    }

    public final int readCodePoint() {
        // Returns -1 once the anchor reaches the matching end of the text, or whenever direction
        // is 0.
        if (this.direction > 0 && this.anchor < this.text.length()) {
            final int codePointAtIndex = GeneralUtils.codePointAt(this.anchor, this.text);
            this.anchor += GeneralUtils.charCount(codePointAtIndex);
            return codePointAtIndex;
        }
        if (this.direction < 0) {
            final int anchor = this.anchor;
            if (anchor > 0) {
                final int codePointAtIndex2 = Character.codePointBefore(this.text, this.anchor);
                this.anchor -= GeneralUtils.charCount(codePointAtIndex2);
                return codePointAtIndex2;
            }
        }
        return -1;
    }
}
