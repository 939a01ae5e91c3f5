package unnamed;

import com.bugsnag.android.Bugsnag;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that hands the signed-in user's name, account id and email to the crash
 * reporter, so later reports carry the user.
 */
public final class ProfileSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String name;
    public final String id;
    public final String email;

    public ProfileSyncJob(String name, String id, String email, Continuation continuation) {
        super(2, continuation);
        this.name = name;
        this.id = id;
        this.email = email;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ProfileSyncJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ProfileSyncJob(this.name, this.id, this.email, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        // Bugsnag throws if it is not started (BugsnagInitializer starts it in the background)
        if (Bugsnag.isStarted()) {
            Bugsnag.setUser(this.id, this.email, this.name);
        }
        return Unit.INSTANCE;
    }
}
