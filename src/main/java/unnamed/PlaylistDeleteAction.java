/*
 * Coroutine body that reports the outcome of a playlist delete. invoke builds a fresh copy through
 * create with the same status, context and playlist ID, then runs invokeSuspend once with Unit.
 * That body shows a toast, and on success inside MainPage it refreshes the song fragments; when
 * the visible SongFragment shows the deleted playlist, it also posts BusEvent(21) on the default
 * EventBus. The body finishes without suspending.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class PlaylistDeleteAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final String $playlistId;
    public final int $status;

    public PlaylistDeleteAction(int resultCode, Context context, String playlistId, Continuation continuation) {
        super(2, continuation);
        this.$status = resultCode;
        this.$context = context;
        this.$playlistId = playlistId;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PlaylistDeleteAction) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlaylistDeleteAction(this.$status, this.$context, this.$playlistId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        GeneralUtils.throwOnFailure(result);
        int statusCode = this.$status;
        Context context = this.$context;
        // Any positive status counts as success: 1 shows playlist_delete_success, while 0 or -1
        // shows try_again_later and skips the page updates below.
        if (statusCode > 0) {
            MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.playlist_delete_success), Toast.LENGTH_LONG);
        } else {
            MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again_later), Toast.LENGTH_LONG);
        }
        // The page is refreshed only when the context is a MainPage; from any other context the
        // toast is the only effect.
        if ((context instanceof MainPage) && statusCode > 0) {
            ((MainPage) context).refreshSongFragments();
            Fragment currentFragment = ((MainPage) context).pageState.getCurrentFragment();
            if (currentFragment instanceof SongFragment) {
                SongFragment songFragment = (SongFragment) currentFragment;
                PlaylistItem playlistItem = songFragment.playlist;
                // The event fires only when the open playlist's id equals the deleted one; a
                // SongFragment with no playlist is left alone.
                if (playlistItem != null && Preconditions2.isEqual(playlistItem.id, this.$playlistId)) {
                    EventBus.getDefault().post(new BusEvent(21));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
