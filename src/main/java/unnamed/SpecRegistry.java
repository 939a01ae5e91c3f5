package unnamed;

import java.util.HashMap;

/**
 * The copies are shallow, so the spec objects inside them are shared with the builder.
 */
public final class SpecRegistry {

    public final HashMap encodingSpecs;

    public final HashMap decodingSpecs;

    /**
     * Snapshot the two HashMaps of the supplied builder into this registry.
     * Uses the {@code HashMap(Map)} copy constructor so post-construction
     * mutations on the builder do not affect this registry.
     */
    public SpecRegistry(SpecRegistryBuilder source) {
        this.encodingSpecs = new HashMap(source.encodingSpecs);
        this.decodingSpecs = new HashMap(source.decodingSpecs);
    }
}
