package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The Bugsnag library's own start-up steps (Bugsnag.start reading its manifest config, creating the
 * shared client once, and adding an on-error callback), as the shrunk build had inlined them into
 * BugsnagStartTask.invokeSuspend. Moved here unchanged when BugsnagStartTask was pointed at the real
 * Bugsnag.start / Bugsnag.addOnError; only the field it reads is repeated. This class is not part of
 * the build.
 */
public final class BugsnagStartTaskInternals {
    public final /* synthetic */ Context context;

    public BugsnagStartTaskInternals(Context context) {
        this.context = context;
    }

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

}
