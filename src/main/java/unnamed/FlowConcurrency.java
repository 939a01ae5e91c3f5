package unnamed;

public abstract class FlowConcurrency
{
    static
    {
        DEFAULT_CONCURRENCY = 0;
        Navigator2
                .systemProp(16, 1, Integer.MAX_VALUE, "kotlinx.coroutines.flow.defaultConcurrency");
    }

    /**
     * Assigned once, to 0, in the static initializer above.
     */
    public static final int DEFAULT_CONCURRENCY;
}
