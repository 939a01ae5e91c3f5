/*
 * Supplies the Context held by a GlideModuleLoader. Both get and getContext read the loader's
 * field on each call, so they return whatever the loader holds at that moment, after NullCheck.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider implements InstanceProvider {
    public final GlideModuleLoader owner;

    @Override
    public final Object get() {
        Context context = this.owner.context;
        NullCheck.checkNotNull(context);
        return context;
    }

    public final Context getContext() {
        Context context = this.owner.context;
        NullCheck.checkNotNull(context);
        return context;
    }

    public ContextProvider(GlideModuleLoader glideModuleLoader) {
        this.owner = glideModuleLoader;
    }
}
