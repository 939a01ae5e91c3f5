/*
 * Describes a flag by its bit mask and by whether it is enabled by default.
 */
package unnamed;

public interface FeatureFlag
{
    int getMask();
    
    boolean enabledByDefault();
}
