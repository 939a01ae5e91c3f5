package unnamed;

/**
 * Interface that lets the client modify a stack trace.
 */
public interface StackTraceTransformer {
    /**
     * Modifies the given stack trace and returns the modified stack trace.
     */
    public StackTraceElement[] transform(StackTraceElement[] traces);
}
