/*
 * Holds the state for scanning a pattern string: a character source over the text, symbols made
 * from the default flavor, a work buffer and three counters. clone gives a copy that can be
 * advanced on its own: the character source is cloned and the buffer is copied, while symbols
 * stays shared between the two.
 */
package unnamed;

import com.ibm.icu.util.ICUCloneNotSupportedException;

public final class PatternParser implements Cloneable {
    public static final PatternFlavor DEFAULT_FLAVOR;
    public static final CharIndex FIELD_NONE;
    public static final CharIndex FIELD_ONE;
    public static final CharIndex FIELD_TWO;
    public int count;
    public int index;
    public int mark;
    public CharSource scanner;
    public CharMatcherBase symbols;
    public StringBuilder buffer;

    static {
        new PatternFlavor(5, 0);
        new PatternFlavor(2, 0);
        new PatternFlavor(4, 0);
        new PatternFlavor(1, 0);
        DEFAULT_FLAVOR = new PatternFlavor(3, 0);
        FIELD_NONE = new CharIndex(0);
        FIELD_ONE = new CharIndex(1);
        FIELD_TWO = new CharIndex(2);
    }

    public PatternParser(String pattern) {
        PatternFlavor flavor = DEFAULT_FLAVOR;
        this.scanner = new StringCharSource(pattern);
        this.symbols = flavor.createSymbols();
        this.buffer = new StringBuilder();
    }

    @Override
    public final Object clone() {
        try {
            PatternParser patternParser = (PatternParser) super.clone();
            CharSource charSource = this.scanner;
            patternParser.scanner = (CharSource) charSource.clone();
            patternParser.symbols = this.symbols;
            // A new StringBuilder, so appending to one copy's buffer does not change the other's.
            patternParser.buffer = new StringBuilder(this.buffer);
            patternParser.mark = this.mark;
            patternParser.count = this.count;
            patternParser.index = this.index;
            return patternParser;
        } catch (CloneNotSupportedException e) {
            // A CloneNotSupportedException is rethrown as ICU's unchecked exception type.
            throw new ICUCloneNotSupportedException(e);
        }
    }
}
