/*
 * Interface for an object that hands out a value and can be reset.
 */
package unnamed;

public interface DataRewinder {
    Object getValue();

    void reset();
}
