/*
 * Holds one shared EventFileStorage, created once when the class loads.
 */
package unnamed;

public abstract class BufferPools {
    public static final EventFileStorage POOL = new EventFileStorage(8);
}
