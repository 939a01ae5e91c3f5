/*
 * Supplies an object chosen by id from two stored values. Id 0 builds a ContextKeyStore from a
 * Context and a CacheRegistry's key; id 1 asks a ComponentDescriptor's factory to create from a
 * new SongEditDialog; any other id builds a ThrottleState from a Context and a string.
 */
package unnamed;

import android.content.Context;

public final class ServiceProvider implements Provider3 {

    public final int id;
    public final Object primary;
    public final Object secondary;

    public ServiceProvider(int i, Object obj, Object obj2) {
        this.id = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Fixes id 2, so get takes the default branch; the context goes in secondary and the string in
     * primary, matching the casts there.
     */
    public ServiceProvider(Context context, String str) {
        this.id = 2;
        this.secondary = context;
        this.primary = str;
    }

    @Override
    public final Object get() {
        int i = this.id;
        Object obj = this.secondary;
        Object obj2 = this.primary;
        switch (i) {
            case 0:
                // For ids 0 and 1, primary must hold the registry or runtime and secondary the
                // Context or descriptor, or the casts throw ClassCastException.
                CacheRegistry cacheRegistry = (CacheRegistry) obj2;
                Context context = (Context) obj;
                String key = cacheRegistry.getKey();
                cacheRegistry.components.lookup(Publisher.class);
                return new ContextKeyStore(context, key);
            case 1:
                ComponentRuntime componentRuntime = (ComponentRuntime) obj2;
                ComponentDescriptor componentDescriptor = (ComponentDescriptor) obj;
                componentRuntime.getClass();
                return componentDescriptor.factory.create(new SongEditDialog(componentDescriptor, componentRuntime));
            default:
                Context context2 = (Context) obj;
                return new ThrottleState(context2, (String) obj2);
        }
    }
}
