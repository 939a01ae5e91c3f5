package unnamed;

/**
 * Small helpers the compiler split out of the app's classes.
 */
public final class UrlUtils {

    /**
     * One step of a data class hashCode: adds the value's hash to result and multiplies by factor.
     */
    public static int accumulateHash(Object value, int result, int factor) {
        return (result + value.hashCode()) * factor;
    }

    /** Ends a data class toString: appends the list and the closing char. */
    public static String appendListCharAndBuild(StringBuilder builder, java.util.List list, char end) {
        builder.append(list);
        builder.append(end);
        return builder.toString();
    }

    /** Sets the text's colour from a colour resource. */
    public static void setTextColorFromResource(android.content.Context context, int colorRes, android.widget.TextView textView) {
        textView.setTextColor(context.getResources().getColor(colorRes));
    }
}
