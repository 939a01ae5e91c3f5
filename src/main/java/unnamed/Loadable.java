/*
 * Contract for loading against a Target, where loading may fail with reflection exceptions, and
 * for unloading afterwards.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public interface Loadable {
    void load(Target addressLogData) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException;

    void unload();
}
