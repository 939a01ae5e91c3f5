/*
 * Immutable holder that pairs a string with the opening and closing characters given for it.
 */
package unnamed;

public final class DelimitedText {
    public final String text;
    public final char openDelimiter;
    public final char closeDelimiter;

    public DelimitedText(String text, char openDelimiter, char closeDelimiter) {
        this.text = text;
        this.openDelimiter = openDelimiter;
        this.closeDelimiter = closeDelimiter;
    }
}
