/*
 * App Startup initializer that runs its work in a coroutine rather than on the calling thread.
 * create launches OneSignalInitAction with the context in a scope of its own and returns at once,
 * so create can finish before the action does. The scope joins the IO dispatcher with a
 * SupervisorJob, so a failing child leaves the scope and its other children running. The empty
 * dependencies list means no other initializer has to run first.
 */
package lanmevia.mb32.initializer;

import android.content.Context;

import androidx.startup.Initializer;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import unnamed.OneSignalInitAction;
import unnamed.Preconditions2;
import kotlin.Unit;

public final class OneSignalInitializer implements Initializer<Unit>, CoroutineScope {
    @Override
    public final Unit create(Context context) {
        Preconditions2.checkNotNullParameter(context, "context");
        BuildersKt.launch(
            scope,
            EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            new OneSignalInitAction(context, null)
        );
        return Unit.INSTANCE;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return workContext;
    }

    @Override
    public final List dependencies() {
        return CollectionsKt.emptyList();
    }

    public final CoroutineScope scope;
    public final CoroutineContext workContext;

    public OneSignalInitializer() {
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineContext io = Dispatchers.getIO();
        Objects.requireNonNull(io);
        // plus merges the dispatcher and the job into the one context that getCoroutineContext
        // returns and the scope is built on.
        this.workContext = io.plus(job);
        this.scope = CoroutineScopeKt.CoroutineScope(workContext);
    }
}
