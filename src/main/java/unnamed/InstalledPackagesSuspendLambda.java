package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.ArrayList;

public final class InstalledPackagesSuspendLambda extends BaseSuspendLambda implements SuspendFunction2 {
    public final PushNotifier state;

    public InstalledPackagesSuspendLambda(PushNotifier pushNotifier, Continuation2 continuation) {
        // Arity 2 covers the scope argument and the continuation.
        super(2, continuation);
        this.state = pushNotifier;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new InstalledPackagesSuspendLambda(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every invoke builds a new instance and runs its body with Unit as the resumed value.
        InstalledPackagesSuspendLambda installedPackagesSuspendLambda = (InstalledPackagesSuspendLambda) create((CoroutineScopeHandle) obj, (Continuation2) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        installedPackagesSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure result.
        GeneralUtils.throwOnFailure(obj);
        PushNotifier pushNotifier = this.state;
        Context context = pushNotifier.context;
        ArrayList packageNames = new ArrayList();
        // With no context the list stays empty, but it still replaces shownPushIds.
        if (context != null) {
            try {
                // 128 is PackageManager.GET_META_DATA. An exception is printed and the names
                // gathered before it are kept.
                for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(128)) {
                    packageNames.add(info.packageName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        pushNotifier.shownPushIds = packageNames;
        return UnitValue.INSTANCE;
    }
}
