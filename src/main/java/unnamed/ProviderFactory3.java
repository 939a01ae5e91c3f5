/*
 * Factory whose type code decides what get builds from the source. Type 0 gives a ProviderWrapper
 * around a DoubleCheckProvider of the wrapped source, 1 gives AppSettings, 2 gives
 * PackageVersionCache, and any other type gives the source's own value.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory3 implements Factory {

    public final int type;
    public final Provider3 source;

    public ProviderFactory3(Provider3 source, int type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (type) {
            case 0:
                ProviderFactory3 factory = ObjectUtils.wrapProvider(this.source);
                return new ProviderWrapper(new DoubleCheckProvider(factory));
            case 1:
                // Types 1 and 2 need the source to be a ContextProvider, or this cast throws
                // ClassCastException.
                Context context = ((ContextProvider) this.source).getContext();
                return new AppSettings(context);
            case 2:
                Context context2 = ((ContextProvider) this.source).getContext();
                return new PackageVersionCache(context2);
            default:
                return this.source.get();
        }
    }
}
