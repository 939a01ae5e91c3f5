/*
 * Static forwards to kotlin.text.StringsKt, so Java callers pass every Kotlin parameter explicitly
 * and get the Kotlin result unchanged. The indexOf and split overloads also decode a bitmask of
 * Kotlin default arguments.
 */
package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * String helpers of the Kotlin standard library, as the Java code calls them.
 */
public final class TextUtil {

    public static boolean contains(CharSequence text, CharSequence other) {
        // This check is case-sensitive, the same as matches.
        return StringsKt.contains(text, other, false);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** True when the text holds the other text anywhere. */
    public static boolean matches(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    public static boolean textMatches(String text, String other, boolean ignoreCase) {
        // Tests whole-string equality rather than a substring; Kotlin's equals counts two nulls as
        // equal.
        return StringsKt.equals(text, other, ignoreCase);
    }

    public static String replace(String text, String oldValue, String newValue) {
        // Replaces every occurrence, matching case exactly.
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** The last argument is the mask of arguments left at their defaults, as in the Kotlin call. */
    public static int indexOf(CharSequence text, String value, int startIndex, boolean ignoreCase, int defaults) {
        // Bit 2 resets startIndex to 0 and bit 4 forces a case-sensitive search. Example: defaults
        // 6 with startIndex 5 and ignoreCase true searches from 0 with case; defaults 0 keeps 5
        // and true.
        return StringsKt.indexOf(text, value, (defaults & 2) != 0 ? 0 : startIndex, (defaults & 4) == 0 && ignoreCase);
    }

    public static int indexOf(CharSequence text, char value, int startIndex, boolean ignoreCase, int defaults) {
        return StringsKt.indexOf(text, value, (defaults & 2) != 0 ? 0 : startIndex, (defaults & 4) == 0 && ignoreCase);
    }

    public static List split(CharSequence text, String[] delimiters, int limit, int defaults) {
        // Bit 4 resets limit to 0, meaning no limit. ignoreCase is always false here. Example:
        // defaults 4 with limit 2 returns every piece.
        return StringsKt.split(text, delimiters, false, (defaults & 4) != 0 ? 0 : limit);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String substringBefore(String text, char delimiter) {
        // Passing text as the fallback returns the whole text when the delimiter is absent: "abc"
        // with '/' gives "abc", and "a/b" gives "a".
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static String substringAfterLast(String text, char delimiter, String missingDelimiterValue) {
        // "a/b/c" with '/' gives "c"; without a '/', the call returns missingDelimiterValue.
        return StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue);
    }
}
