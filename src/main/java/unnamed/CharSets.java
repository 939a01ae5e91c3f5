/*
 * Builds two shared CharSet constants, whitespace and delimiters, from integer arguments and
 * freezes each one before assigning its static field.
 */
package unnamed;

public abstract class CharSets {
    public static final CharSet WHITESPACE;

    public static final CharSet DELIMITERS;

    static {
        CharSet whitespace = new CharSet(9, 10, 12, 13, 32, 32);
        whitespace.freeze();
        WHITESPACE = whitespace;
        CharSet delimiters = new CharSet(33, 33, 37, 37, 44, 44, 46, 46, 61, 61);
        delimiters.freeze();
        DELIMITERS = delimiters;
    }
}
