package unnamed;

public abstract class FlowConcurrency
{
    static
    {
        DEFAULT_CONCURRENCY = Navigator2
                .systemProp(16, 1, Integer.MAX_VALUE, "kotlinx.coroutines.flow.defaultConcurrency");
    }

    /**
     * Assigned once, from the system property (default 16), in the static initializer above.
     */
    public static final int DEFAULT_CONCURRENCY;
}
