package unnamed;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Passes exceptions to the platform's uncaught exception pre-handler, which is looked up
 * reflectively on API levels 26 and 27.
 */
public final class AndroidExceptionPreHandler extends ContextElement implements ExceptionHandler {
    /**
     * The value this is a sentinel meaning the lookup has not run yet. null means the lookup found
     * nothing. Concurrent first calls may both look it up, and both get the same result.
     */
    private volatile Object _preHandler = this;

    public AndroidExceptionPreHandler() {
        super(ContextKeys.EXCEPTION_HANDLER);
    }

    @Override
    public void handleException(Bridge context, Throwable exception) {
        // only API levels 26 and 27 are handled
        if (Build.VERSION.SDK_INT < 26 || Build.VERSION.SDK_INT >= 28) return;
        // look up the pre-handler method once and cache the result (which may be null)
        Object preHandler = _preHandler;
        if (preHandler == this)
            _preHandler = preHandler = preHandlerMethod();
        Object result;
        try {
            // The method is static, so it is invoked with no receiver.
            result = preHandler == null ? null : ((Method) preHandler).invoke(null);
        } catch (Throwable t) {
            // Any failure of the reflective call reaches the caller as thrown, including checked
            // exceptions.
            throw sneakyThrow(t);
        }
        Thread.UncaughtExceptionHandler handler = result instanceof Thread.UncaughtExceptionHandler ?
                (Thread.UncaughtExceptionHandler) result : null;
        if (handler != null)
            handler.uncaughtException(Thread.currentThread(), exception);
    }

    private Method preHandlerMethod() {
        try {
            Method it = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            // A method that is not both public and static is treated as absent.
            return Modifier.isPublic(it.getModifiers()) && Modifier.isStatic(it.getModifiers()) ? it : null;
        } catch (Throwable t) {
            return null;
        }
    }

    // rethrows any throwable, including checked ones, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
