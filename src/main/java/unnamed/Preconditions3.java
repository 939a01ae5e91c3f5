package unnamed;

/**
 * Glide's argument checks (com.bumptech.glide.util.Preconditions) beside the coroutine debug
 * helpers of the same merged class.
 */
public final class Preconditions3 {

    public static <T> T checkNotNull(T arg) {
        return com.bumptech.glide.util.Preconditions.checkNotNull(arg);
    }

    public static void checkArgument(boolean expression) {
        com.bumptech.glide.util.Preconditions.checkArgument(expression);
    }

    /** The identity hash in hex, as coroutine objects print themselves. */
    public static String hexAddress(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }

    public static String identityHash(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }
}
