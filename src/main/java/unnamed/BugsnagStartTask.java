package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.content.Context;

import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.Configuration;
import com.bugsnag.android.EndpointConfiguration;

/**
 * Coroutine body that starts the shared Bugsnag client from manifest metadata (its endpoints from
 * the setting api.base when given), then registers an ANR listener on whichever client is current.
 */
public final class BugsnagStartTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ Context context;

    @Override
    public final /* bridge */ /* synthetic */ Object invoke(Object object, Object object2) {
        return ((BugsnagStartTask) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        // Reads the config from the manifest (a failure there is thrown as "Bugsnag is unable to read
        // config from manifest."). Only the first call creates the client; a later call keeps it and
        // logs a warning, and still reaches the listener registration below.
        Configuration config = Configuration.load(this.context);
        // The setting api.base (the API stand-in's root) takes the reports and sessions too, under
        // <api.base>ext/<host>/ as ApiClient sends other hosts' calls.
        String apiBase = System.getProperty("api.base");
        if (apiBase != null) {
            config.setEndpoints(new EndpointConfiguration(apiBase + "ext/notify.bugsnag.com/", apiBase + "ext/sessions.bugsnag.com/"));
        }
        Bugsnag.start(this.context, config);
        Bugsnag.addOnError(new AnrErrorListener(this.context));
        return Unit.INSTANCE;
    }

    public BugsnagStartTask(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new BugsnagStartTask(this.context, continuation);
    }
}
