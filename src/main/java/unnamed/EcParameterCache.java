/*
 * Creates six named ConfigProperty objects when the class loads and, for each instance, two
 * ThreadLocals, a HashSet and a HashMap.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public final class EcParameterCache {

    static {
        new ConfigProperty("threadLocalEcImplicitlyCa");
        new ConfigProperty("ecImplicitlyCa");
        new ConfigProperty("threadLocalDhDefaultParams");
        new ConfigProperty("DhDefaultParams");
        new ConfigProperty("acceptableEcCurves");
        new ConfigProperty("additionalEcParameters");
    }

    public EcParameterCache() {
        new ThreadLocal<>();
        new ThreadLocal<>();
        new HashSet<>();
        new HashMap<>();
    }
}
