/*
 * Presents a ByteData as the primary store and a HashParams as the secondary store through the
 * AbstractAccessors getters.
 */
package unnamed;

public final class HashParamsAccessors extends AbstractAccessors {
    public final HashParams resource;
    public final ByteData clock;

    public HashParamsAccessors(HashParams resource, ByteData clock) {
        this.resource = resource;
        this.clock = clock;
    }

    @Override
    public final ByteData getPrimaryStore() {
        return this.clock;
    }

    @Override
    public final BaseFragment2 getSecondaryStore() {
        return this.resource;
    }
}
