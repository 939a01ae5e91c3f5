/*
 * Suspend lambda that reports the result of adding music: a long toast of "music added" or "try
 * again later" chosen by success. Afterwards it refreshes the song fragments when the context is a
 * MainPage. invoke builds a fresh copy bound to the given continuation and runs it at once with
 * Unit.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.content.Context;
import android.widget.Toast;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class MusicAddSuccessAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final boolean success;

    public MusicAddSuccessAction(boolean success, Context context, Continuation continuation) {
        super(2, continuation);
        this.success = success;
        this.context = context;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumption value goes through GeneralUtils.throwOnFailure before any UI work.
        GeneralUtils.throwOnFailure(obj);
        Context context = this.context;
        if (this.success) {
            MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.music_add_success), Toast.LENGTH_LONG);
        } else {
            MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again_later), Toast.LENGTH_LONG);
        }
        // Other contexts only get the toast.
        if (context instanceof MainPage) {
            MainPage mainPage = (MainPage) context;
            mainPage.refreshSongFragments();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MusicAddSuccessAction(this.success, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope, or this cast throws.
        return ((MusicAddSuccessAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
