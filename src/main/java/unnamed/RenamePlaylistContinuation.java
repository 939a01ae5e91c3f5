/*
 * Coroutine body that reports the result of a playlist rename on the given context. invoke builds
 * a fresh copy through create and runs it at once, returning Unit.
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

public final class RenamePlaylistContinuation extends SuspendLambda implements SuspendFunction2 {
    public final Context context;
    public final int label;
    public final String newName;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RenamePlaylistContinuation renamePlaylistContinuation = (RenamePlaylistContinuation) create((CoroutineScope) scope, (Continuation2) continuation);
        Unit unit = Unit.INSTANCE;
        renamePlaylistContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        GeneralUtils.throwOnFailure(result);
        int count = this.label;
        Context context = this.context;
        // A positive count is treated as success. For example, a count of 1 shows the success
        // toast, and a count of 0 or below shows the try-again toast.
        if (count > 0) {
            boolean isMainPage = context instanceof MainPage;
            String newName = this.newName;
            // The page state is updated before the toast, and the refresh and rename run after it,
            // but only when the context is a MainPage. The toast itself is shown for any context.
            if (isMainPage) {
                ((MainPage) context).pageState.playlistName = newName;
            }
            MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.playlist_rename_success), 1);
            if (context instanceof MainPage) {
                ((MainPage) context).refreshPlaylists();
                ((MainPage) context).renameCurrentPlaylist(newName);
            }
        } else {
            MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again_later), 1);
        }
        return Unit.INSTANCE;
    }

    public RenamePlaylistContinuation(int i, Context context, String str, Continuation2 continuation) {
        super(2, continuation);
        this.label = i;
        this.context = context;
        this.newName = str;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // Copies the count, context and name, so each invoke runs on a new instance and leaves
        // this one unchanged.
        return new RenamePlaylistContinuation(this.label, this.context, this.newName, continuation);
    }
}
