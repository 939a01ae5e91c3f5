package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Coroutine body that starts the shared Bugsnag client from manifest metadata, then registers an
 * ANR listener on whichever client is current.
 */
public final class BugsnagStartTask extends SuspendLambda implements SuspendFunction2 {
    public final /* synthetic */ Context context;

    @Override
    public final /* bridge */ /* synthetic */ Object invoke(Object object, Object object2) {
        return ((BugsnagStartTask) create((CoroutineScope) object, (Continuation2) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        GeneralUtils.throwOnFailure(object);
        Context context = this.context;
        Object object2 = BugsnagHolder.lock;
        AnimatorHolder buildBugsnagConfig;
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            // Flag 128 is PackageManager.GET_META_DATA; without it applicationInfo.metaData would
            // be null.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 128);
            buildBugsnagConfig = AppUtilsLibraryParts.buildBugsnagConfig(applicationInfo.metaData);
        } catch (Exception e) {
            // Any failure while reading the manifest aborts the start with this wrapped exception.
            throw new IllegalStateException("Bugsnag is unable to read config from manifest.", e);
        }
        // Only the first call creates the client. Later calls keep the existing client and log a
        // warning, but they still reach the listener registration below.
        synchronized (BugsnagHolder.lock) {
            BugsnagClient client = BugsnagHolder.client;
            if (client == null) {
                BugsnagHolder.client = new BugsnagClient(context, buildBugsnagConfig);
            } else {
                BugsnagHolder.getClient().logger.warn("Multiple Bugsnag.start calls detected. Ignoring.");
            }
        }
        Context context2 = this.context;
        AnrErrorListener anrErrorListener = new AnrErrorListener(context2);
        ListenerRegistry registry = BugsnagHolder.getClient().listenerRegistry;
        registry.getClass();
        // Listeners are notified only when add reports that the collection changed.
        if (registry.listeners.add(anrErrorListener)) {
            registry.owner.onListenersChanged();
        }
        return Unit.INSTANCE;
    }

    public BugsnagStartTask(Context context, Continuation2 continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation2 create(Object object, Continuation2 continuation) {
        return new BugsnagStartTask(this.context, continuation);
    }
}
