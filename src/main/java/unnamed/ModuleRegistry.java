/*
 * Holds one ProtoHelper, built at class load from the default LoggerFactory's delegate.
 */
package unnamed;

public abstract class ModuleRegistry {
    public static final ProtoHelper DEFAULT_LOGGER;

    static {
        DEFAULT_LOGGER = new ProtoHelper(LoggerFactory.getDefault().delegate);
    }
}
