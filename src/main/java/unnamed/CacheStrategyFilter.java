/*
 * Decides for each data source whether a cache strategy applies, with the constructor's integer
 * fixing one of three rules for the life of the instance.
 */
package unnamed;

public final class CacheStrategyFilter extends CacheStrategyBase {

    public final int mode;

    public CacheStrategyFilter(int id) {
        super();
        this.mode = id;
    }

    @Override
    public final boolean allows(DataSource2 dataSource) {
        // Mode 1 rejects every source, mode 2 accepts all but the disk and memory caches, and any
        // other mode, such as 0, accepts only remote data.
        switch (mode) {
            case 1:
                return false;
            case 2:
                return dataSource != DataSource2.DATA_DISK_CACHE
                        && dataSource != DataSource2.MEMORY_CACHE;
            default:
                return dataSource == DataSource2.REMOTE;
        }
    }
}
