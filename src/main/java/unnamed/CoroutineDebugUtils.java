/*
 * A static initializer sets DEFAULT_MODE to 0, builds a stack-frame element labelled with the
 * CoroutineStackMarker class name, and resolves two class names, falling back to fixed names
 * whenever a lookup throws.
 */
package unnamed;

public abstract class CoroutineDebugUtils {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        Throwable e = new Exception();
        String simpleName = CoroutineStackMarker.class.getSimpleName();
        // Frame zero of a fresh exception is this static initializer, so the marker frame takes
        // this file's name and line number.
        StackTraceElement element = e.getStackTrace()[0];
        // Artificial frame marking a coroutine boundary
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", element.getFileName(), element.getLineNumber());
        Object baseContinuationName;
        try {
            baseContinuationName = ContinuationBase.class.getCanonicalName();
        } catch (Throwable t) {
            baseContinuationName = GeneralUtils.createFailure(t);
        }
        // A non-null exception here means getCanonicalName threw and createFailure wrapped the
        // throwable, so the literal class name is used instead.
        String baseContinuationClassName = (String) (ResultHelper.exceptionOrNull(baseContinuationName) != null
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : baseContinuationName);
        Object recoveryName;
        try {
            recoveryName = CoroutineDebugUtils.class.getCanonicalName();
        } catch (Throwable t) {
            recoveryName = GeneralUtils.createFailure(t);
        }
        String recoveryClassName = (String) (ResultHelper.exceptionOrNull(recoveryName) != null
                ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : recoveryName);
    }
}
