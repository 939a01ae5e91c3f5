package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

/**
 * Library-internal part that R8 merged into LayoutUtils: the inlined service-loader list of a
 * library (nothing in the app calls it). Moved here unchanged when LayoutUtils was split by role.
 * This class is not part of the build.
 */
public abstract class LayoutUtilsInternals {
    /**
     * Yields exactly one DefaultServiceProvider; any failure while building it is rethrown as
     * ServiceConfigurationError. The iterator does not support remove.
     */
    public static Iterator loadServices() {
        try {
            ServiceProvider[] array = new ServiceProvider[1];
            DefaultServiceProvider provider = new DefaultServiceProvider();
            array[0] = provider;
            return Arrays.asList(array).iterator();
        } catch (Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }
}
