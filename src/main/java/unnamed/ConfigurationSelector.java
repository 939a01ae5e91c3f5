/*
 * Picks, once per thread, which ConditionCheck answers isEnabled. The constructor fills a static
 * ThreadLocal with an instance of org.mockito.configuration.MockitoConfiguration if that class is
 * on the classpath, and with DefaultConfiguration otherwise. isEnabled delegates to whatever the
 * calling thread holds.
 */
package unnamed;

import java.io.Serializable;

import org.mockito.exceptions.misusing.MockitoConfigurationException;

public final class ConfigurationSelector implements ConditionCheck, Serializable {
    private static final long serialVersionUID = -2860353062105505938L;
    public static final ThreadLocal threadLocalConfig = new ThreadLocal();

    public ConfigurationSelector() {
        ThreadLocal threadLocal = threadLocalConfig;
        // Later constructions on the same thread keep the first choice.
        if (threadLocal.get() == null) {
            ConditionCheck config = new DefaultConfiguration();
            ConditionCheck customConfig = null;
            Class configClass = null;
            try {
                configClass = Class.forName("org.mockito.configuration.MockitoConfiguration");
            } catch (ClassNotFoundException e) {
                // no custom configuration on the classpath
            }
            if (configClass != null) {
                try {
                    // A class that exists but does not implement ConditionCheck, or cannot be
                    // built through a no-arg constructor, aborts construction with
                    // MockitoConfigurationException instead of falling back to the default.
                    customConfig = (ConditionCheck) configClass.newInstance();
                } catch (ClassCastException e) {
                    throw new MockitoConfigurationException("MockitoConfiguration class must implement " + ConditionCheck.class.getName() + " interface.", e);
                } catch (Exception e) {
                    throw new MockitoConfigurationException("Unable to instantiate org.mockito.configuration.MockitoConfiguration class. Does it have a safe, no-arg constructor?", e);
                }
            }
            threadLocal.set(customConfig != null ? customConfig : config);
        }
    }

    @Override
    public final boolean isEnabled() {
        // Requires the constructor to have run on the calling thread; otherwise get() returns null
        // and this call throws NullPointerException.
        return ((ConditionCheck) threadLocalConfig.get()).isEnabled();
    }
}
