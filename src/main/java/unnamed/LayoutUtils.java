/*
 * Stateless static helpers that build one-entry Bundles, join prefixes with numbers, class names
 * or paths, and finish caller-supplied StringBuilders. They also do small integer arithmetic and
 * throw ClassCastException on demand.
 */
package unnamed;

import android.app.Instrumentation;
import android.os.Bundle;
import android.os.Parcelable;

import okio.Path;

import org.json.JSONObject;

/**
 * String, URL and Bundle building helpers of the app. The library code R8 had merged in with them
 * stands in LayoutUtilsInternals.
 */
public abstract class LayoutUtils {

    /**
     * The result is inputLength less (x + y) times digest, in int arithmetic that wraps on
     * overflow; for example x=1, y=2, digest=4 and inputLength=20 give 20 - 12 = 8.
     */
    public static int computeRemaining(int x, int y, int digest, int inputLength) {
        return inputLength - (x + y) * digest;
    }

    /**
     * Each call returns a new Bundle with exactly one entry.
     */
    public static Bundle createIntBundle(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    public static Bundle createStringBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * Uses the runtime class's fully qualified name, so a String argument with prefix "cls: "
     * yields "cls: java.lang.String"; a null obj throws NullPointerException.
     */
    public static String concatClassName(Object obj, String prefix) {
        String className = obj.getClass().getName();
        return prefix.concat(className);
    }

    public static String concatInt(String prefix, int value) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        return sb.toString();
    }

    public static String concatLong(String prefix, long value) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        return sb.toString();
    }

    public static String concatStringAndInt(String prefix, String a, int value) {
        return prefix + a + value;
    }

    public static String concatThreeStrings(String prefix, String a, String b) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /**
     * The path is added through its string form.
     */
    public static String concatPath(String prefix, Path path) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(path);
        return sb.toString();
    }

    /**
     * The caller's builder keeps the appended text, and the whole builder content is returned, not
     * just the new part.
     */
    public static String appendJsonField(String jsonKey, JSONObject json, StringBuilder sb, String suffix) {
        sb.append(ApiClient.buildUrl(jsonKey, json));
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Like the other append helpers, this mutates sb and returns all of its content.
     */
    public static String appendIntAndString(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendLongAndString(StringBuilder sb, long value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /**
     * Throws on every call, whatever the argument.
     */
    public static void throwInstrumentationCast(Instrumentation instrumentation) {
        throw new ClassCastException();
    }

    /**
     * Only a non-null argument throws; null returns normally.
     */
    public static void checkParcelableCast(Parcelable parcelable) {
        if (parcelable != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Division happens first and truncates; index 7, count 3, stride 10 and base 5 give 2 * 10 + 5
     * = 25, and a count of zero throws ArithmeticException.
     */
    public static int computeIndex(int index, int count, int stride, int base) {
        return index / count * stride + base;
    }

    public static void noOp() {
    }

    public static void noOpAlt() {
    }

    public static void noOpThird() {
    }
}
