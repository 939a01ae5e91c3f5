package lanmevia.mb32.initializer;

import android.content.Context;

import androidx.startup.Initializer;

import java.util.List;
import java.util.Objects;

import unnamed.Bridge;
import unnamed.CollectionsUtils;
import unnamed.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import unnamed.Defaults;
import unnamed.IntercomInitAction;
import unnamed.JobUtils;
import unnamed.Navigator2;
import unnamed.ParentJob;
import unnamed.Preconditions2;
import unnamed.ScopeType;
import unnamed.Tertiary;
import kotlin.Unit;

/**
 * Starts Intercom inside its own coroutine scope. create returns before that work has finished.
 */
public final class IntercomInitializer implements Initializer<Unit>, CoroutineScope {
    @Override
    public final Unit create(Context context) {
        Preconditions2.checkNotNullParameter(context, "context");
        CoroutineLauncher.launch(
            scope,
            null,
            null,
            new IntercomInitAction(context, null),
            3
        );
        return Unit.INSTANCE;
    }

    @Override
    public final Bridge getCoroutineContext() {
        return workContext;
    }

    @Override
    public final List dependencies() {
        // With no dependencies, this initializer is not ordered against the other startup
        // initializers.
        return CollectionsUtils.EMPTY_LIST;
    }

    public final ScopeType scope;
    public final Bridge workContext;

    public IntercomInitializer() {
        // Each instance gets its own job, so its scope is not shared with the other initializers.
        ParentJob job = JobUtils.newSupervisorJob();
        Tertiary tertiary = Defaults.tertiaryDefault;
        Objects.requireNonNull(tertiary);
        this.workContext = JobUtils.plus(tertiary, job);
        this.scope = Navigator2.createScope(workContext);
    }
}
