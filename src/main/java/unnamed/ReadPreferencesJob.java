package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Stores the points-club login state, the token and the point balance, in the holder's store
 * (PointsClubRewards.refreshMissions clears it with "" and 0 on logout). Run as a coroutine body.
 */
public final class ReadPreferencesJob implements Function2 {
    public final PreferencesHolder holder;
    public final String token;
    public final long points;

    public ReadPreferencesJob(PreferencesHolder holder, String token, long points, Continuation completion) {
        this.holder = holder;
        this.token = token;
        this.points = points;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return this.holder.put((Continuation) continuation, PreferencesHolder.TOKEN, this.token, PreferencesHolder.POINTS, this.points);
    }
}
