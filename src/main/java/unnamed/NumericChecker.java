package unnamed;

import java.util.regex.Pattern;

/**
 * Tells whether a text looks like a plain decimal number: an optional sign, then digits and dots,
 * as the lenient Gson adapters accept it.
 */
public final class NumericChecker {
    public static final NumericChecker INSTANCE = new NumericChecker();

    private static final Pattern NUMBER = Pattern.compile("^[-\\+]?[.\\d]*$");

    public final boolean isValid(String text) {
        return text != null && NUMBER.matcher(text).matches();
    }
}
