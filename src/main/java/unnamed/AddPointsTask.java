package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Stores the point balance the server answered after a claim (ClaimRewardCallback) in the
 * holder's store. Run as a coroutine body.
 */
public final class AddPointsTask implements Function2 {
    public final PreferencesHolder holder;
    public final long points;

    public AddPointsTask(PreferencesHolder holder, long points, Continuation completion) {
        this.holder = holder;
        this.points = points;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return this.holder.put((Continuation) continuation, PreferencesHolder.POINTS, this.points);
    }
}
