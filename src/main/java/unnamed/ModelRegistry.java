/*
 * Keeps an ordered list of entries, each pairing a data class and a resource class with a factory,
 * and builds loaders from the entries whose classes are the same as, or supertypes of, the
 * requested ones. loadingEntries holds the entries whose factory is running, so a factory that
 * calls back into this registry skips its own entry instead of recursing. The methods are
 * synchronized, and Java locks are reentrant, so such a callback on the same thread still gets in.
 */
package unnamed;

import androidx.core.util.Pools;

import com.bumptech.glide.Registry$NoModelLoaderAvailableException;

import java.util.ArrayList;
import java.util.HashSet;

public final class ModelRegistry {
    public static final MultiLoaderBuilder defaultFactory = new MultiLoaderBuilder();
    public static final FileModelLoader emptyLoader = new FileModelLoader(1);
    public final ArrayList entries = new ArrayList();
    public final HashSet loadingEntries = new HashSet();
    public final Pools.Pool pools;
    public final MultiLoaderBuilder factory;

    public ModelRegistry(ResettablePool pools) {
        MultiLoaderBuilder defaultFactory = ModelRegistry.defaultFactory;
        this.pools = pools;
        this.factory = defaultFactory;
    }

    public final synchronized void addEntry(Class dataClass, Class resourceClass, EntryFactory factory) {
        ModelRegistryEntry entry = new ModelRegistryEntry(dataClass, resourceClass, factory);
        ArrayList list = this.entries;
        // Inserting at size() appends, so loaders come out in registration order.
        list.add(list.size(), entry);
    }

    public final synchronized DataLoader buildModelLoader(Class dataClass, Class resourceClass) {
        try {
            ArrayList multiList = new ArrayList();
            boolean skipped = false;
            for (ModelRegistryEntry entry : (ArrayList<ModelRegistryEntry>) this.entries) {
                // skipped is set for any entry mid-build, whether or not its classes match.
                if (this.loadingEntries.contains(entry)) {
                    skipped = true;
                } else if (entry.dataClass.isAssignableFrom(dataClass) && entry.resourceClass.isAssignableFrom(resourceClass)) {
                    this.loadingEntries.add(entry);
                    DataLoader loader = buildEntry(entry);
                    multiList.add(loader);
                    this.loadingEntries.remove(entry);
                }
            }
            // Example: with entries (Object, InputStream) and (String, InputStream), a request for
            // (String, InputStream) matches both, since Object.isAssignableFrom(String) is true,
            // and returns a CompositeLoader over the two built loaders sharing pools.
            if (multiList.size() > 1) {
                MultiLoaderBuilder multiFactory = this.factory;
                Pools.Pool pool = this.pools;
                multiFactory.getClass();
                return new CompositeLoader(multiList, pool);
            }
            if (multiList.size() == 1) {
                return (DataLoader) multiList.get(0);
            }
            // Entries currently being built were skipped, so fall back to the empty loader
            if (skipped) {
                return emptyLoader;
            }
            throw new Registry$NoModelLoaderAvailableException(dataClass, resourceClass);
        } catch (Throwable error) {
            // Clearing on failure keeps entries from staying marked as in progress, which would
            // make later builds skip them.
            this.loadingEntries.clear();
            throw error;
        }
    }

    public final synchronized ArrayList buildAllModelLoaders(Class dataClass) {
        try {
            ArrayList modelLoaders = new ArrayList();
            for (ModelRegistryEntry entry : (ArrayList<ModelRegistryEntry>) this.entries) {
                // Unlike buildModelLoader, only the data class is matched, and the loaders are
                // returned as a plain list, possibly empty, with no composite or exception.
                if (this.loadingEntries.contains(entry) || !entry.dataClass.isAssignableFrom(dataClass)) {
                    continue;
                }
                this.loadingEntries.add(entry);
                DataLoader loader = entry.factory.build(this);
                Preconditions3.checkNotNull(loader);
                modelLoaders.add(loader);
                this.loadingEntries.remove(entry);
            }
            return modelLoaders;
        } catch (Throwable error) {
            this.loadingEntries.clear();
            throw error;
        }
    }

    public final synchronized ArrayList getDataClasses(Class dataClass) {
        ArrayList result;
        result = new ArrayList();
        for (ModelRegistryEntry entry : (ArrayList<ModelRegistryEntry>) this.entries) {
            // Each matching resource class appears once, in the order first seen.
            if (!result.contains(entry.resourceClass) && entry.dataClass.isAssignableFrom(dataClass)) {
                result.add(entry.resourceClass);
            }
        }
        return result;
    }

    public final DataLoader buildEntry(ModelRegistryEntry entry) {
        DataLoader loader = entry.factory.build(this);
        Preconditions3.checkNotNull(loader);
        return loader;
    }
}
