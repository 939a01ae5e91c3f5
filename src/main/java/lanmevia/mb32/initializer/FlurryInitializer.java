/*
 * App Startup initializer that builds the Flurry agent synchronously inside create, with logging
 * on, and needs no other initializer first.
 */
package lanmevia.mb32.initializer;

import android.content.Context;

import androidx.startup.Initializer;

import com.flurry.android.FlurryAgent;

import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.Preconditions2;
import kotlin.Unit;

public final class FlurryInitializer implements Initializer<Unit> {
    @Override
    public final Unit create(Context context) {
        Preconditions2.checkNotNullParameter(context, "context");
        // Unlike the coroutine-based initializers, this holds the startup thread until build
        // returns.
        new FlurryAgent.Builder().withLogEnabled(true).build(context, "YOUR_FLURRY_API_KEY");
        return Unit.INSTANCE;
    }

    @Override
    public final List dependencies() {
        return CollectionsKt.emptyList();
    }
}
