/*
 * Callback type with one method that takes a mask X percentage as a float.
 */
package unnamed;

public interface MaskPercentageTarget {
    void setMaskXPercentage(float percentage);
}
