/*
 * Reads the "rx3.purge-enabled" setting once at class load through a SwitchFunction lookup;
 * purging stays enabled unless the value is present and is not "true".
 */
package unnamed;

public abstract class RxPurgeConfig {
    public static final boolean purgeEnabled;

    static {
        SwitchFunction lookup = new SwitchFunction(23);
        boolean enabled = true;
        try {
            String value = (String) lookup.apply("rx3.purge-enabled");
            if(value != null) {
                enabled = "true".equals(value);
            }
        }
        catch(Throwable e) {
            // A lookup failure is passed to Navigator2.handleError and keeps the default of true.
            Navigator2.handleError(e);
        }

        purgeEnabled = enabled;
    }
}
