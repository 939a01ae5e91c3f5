package unnamed;

/**
 * Holds a value that can be read and reset.
 */
public interface ValueHolder2 {
    Object getValue();

    void reset();
}
