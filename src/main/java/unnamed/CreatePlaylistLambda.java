/*
 * Runs as the coroutine body after a playlist creation attempt, reporting the outcome to the user.
 * A playlistId of -1 means failure and shows a retry toast; any other id shows a success toast
 * and, if a callback is set, passes it the target's value. Either way, a MainPage context has its
 * song fragments refreshed. invoke builds a fresh copy through create and runs the body at once
 * with Unit, so the body never suspends.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.content.Context;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class CreatePlaylistLambda extends SuspendLambda implements SuspendFunction2 {
    public final Context context;
    public final long playlistId;
    public final GeneralUtils callback;
    /**
     * Its value is what the callback receives after a successful creation.
     */
    public final MutableLong target;

    /**
     * Builds a new instance bound to the given continuation and runs its body synchronously,
     * always returning Unit.
     */
    public final Object invoke(Object scope, Object continuation) {
        Object obj = create(((CoroutineScope)scope), ((Continuation2)continuation));
        CreatePlaylistLambda ef = (CreatePlaylistLambda)obj;
        Unit unit = Unit.INSTANCE;
        ef.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        GeneralUtils.throwOnFailure(result);

        // Only -1 counts as failure; every other value, including 0, is treated as a created
        // playlist.
        if(playlistId != -1) {
            MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.playlist_create_success), 1);
            // The callback is optional; a null callback skips the notification but still shows the
            // success toast.
            if(callback != null) {
                callback.onDelay(target.value);
            }
        }
        else {
            MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again_later), 1);
        }

        // Runs after both outcomes so the song lists reflect the current playlists.
        if (this.context instanceof MainPage)
        {
            ((MainPage)context).refreshSongFragments();
        }

        return Unit.INSTANCE;
    }

    public CreatePlaylistLambda(long playlistId, Context context, GeneralUtils callback, MutableLong target, Continuation2 continuation) {
        // Arity 2 matches invoke, which takes a scope and a continuation.
        super(2, continuation);
        this.playlistId = playlistId;
        this.context = context;
        this.callback = callback;
        this.target = target;
    }

    /**
     * The value argument is not used; only the captured fields and the new continuation carry
     * over.
     */
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new CreatePlaylistLambda(this.playlistId, context, callback, target, continuation);
    }
}
