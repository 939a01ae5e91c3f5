/*
 * Coroutine body that lists the package names of installed applications and stores the list in the
 * notifier's shownPushIds field. invoke builds a fresh instance through create and runs
 * invokeSuspend at once, returning Unit. The work therefore runs synchronously, with no suspension
 * point.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class InstalledPackagesSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PushNotifier state;

    public InstalledPackagesSuspendLambda(PushNotifier pushNotifier, Continuation continuation) {
        super(2, continuation);
        this.state = pushNotifier;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InstalledPackagesSuspendLambda(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InstalledPackagesSuspendLambda installedPackagesSuspendLambda = (InstalledPackagesSuspendLambda) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        installedPackagesSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PushNotifier pushNotifier = this.state;
        Context context = pushNotifier.context;
        ArrayList packageNames = new ArrayList();
        if (context != null) {
            try {
                // 128 is PackageManager.GET_META_DATA.
                for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(128)) {
                    packageNames.add(info.packageName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        pushNotifier.shownPushIds = packageNames;
        return Unit.INSTANCE;
    }
}
