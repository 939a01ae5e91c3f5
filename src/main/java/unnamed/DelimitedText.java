package unnamed;

/**
 * Holds a string and two characters. None of them is checked.
 */
public final class DelimitedText {
    public final String text;
    public final char openDelimiter;
    public final char closeDelimiter;

    public DelimitedText(String str, char c, char c2) {
        this.text = str;
        this.openDelimiter = c;
        this.closeDelimiter = c2;
    }
}
