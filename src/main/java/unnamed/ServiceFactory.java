/*
 * Provider whose create builds one of three objects, chosen by index, from three suppliers. Index
 * 0 builds a ModuleInstallManager from a context and two supplied values, and index 1 builds a
 * SplitStateUpdater from three supplied values. Any other index wraps two suppliers in
 * LazyProvider and picks one by whether the app's manifest meta-data has local_testing_dir. The
 * chosen SplitTracker is then checked before it is returned. Nothing is cached here, so each
 * create call asks the suppliers again.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

public final class ServiceFactory implements ComponentProvider {
    public final int index;
    public final Supplier2 contextSource;
    public final Supplier2 firstSource;
    public final Supplier2 secondSource;

    /**
     * The ComponentProvider arguments are stored as Supplier2 fields, so ComponentProvider must be
     * a Supplier2.
     */
    public ServiceFactory(ComponentProvider contextSource, ComponentProvider firstSource, ComponentProvider secondSource, int index) {
        this.index = index;
        this.contextSource = contextSource;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
    }

    @Override
    public final Object create() {
        int index = this.index;
        Supplier2 secondSource = this.secondSource;
        Supplier2 firstSource = this.firstSource;
        Supplier2 contextSource = this.contextSource;
        switch (index) {
            case 0:
            {
                // Index 0 and the default branch need contextSource to be a ContextProvider; index
                // 1 calls create on it instead.
                Context context = ((ContextProvider) contextSource).getContext();
                Object store = firstSource.create();
                Object info = secondSource.create();
                return new ModuleInstallManager(context, (StringDoubleStore) store, (InstallInfo) info);

            }
            case 1:
            {
                Object state = contextSource.create();
                Object storage = firstSource.create();
                Object requests = secondSource.create();
                return new SplitStateUpdater((SplitState) state, (PackStorage) storage, (RequestRegistry) requests);

            }
            default:
            {

                Context context = ((ContextProvider) contextSource).getContext();

                ProviderFactory3 emulatedFactory = ObjectUtils.wrap(firstSource);
                LazyProvider emulatedProvider = new LazyProvider(emulatedFactory);

                ProviderFactory3 fakeFactory = ObjectUtils.wrap(secondSource);
                LazyProvider fakeProvider = new LazyProvider(fakeFactory);


                String localTestingDir = null;
                try {
                    // Flag 128 is PackageManager.GET_META_DATA, without which metaData is not
                    // filled in.
                    BaseBundle metaData =
                            context.getPackageManager()
                                    .getApplicationInfo(context.getPackageName(), 128)
                                    .metaData;
                    if (metaData != null) {
                        localTestingDir = metaData.getString("local_testing_dir");
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // Without application info there is no local testing directory.
                }

                SplitTracker result;
                // A null value (no meta-data, no key, or failed lookup) uses the first source. Any
                // non-null value uses the second, and only the chosen provider has create called.
                if (localTestingDir == null) {
                    result = (SplitTracker) emulatedProvider.create();
                } else {
                    result = (SplitTracker) fakeProvider.create();
                }

                ImageLoader2.requireProvided(result);

                return result;

            }
        }
    }
}
