/*
 * Two-argument suspend lambda that starts a playlist load when run. create ignores its input and
 * returns a fresh instance with the same context, path and items list. invoke runs invokeSuspend
 * on that copy at once and returns m15.a without suspending. The work is a single call to
 * PlaylistLoader.load with the path and a PlaylistLoadCallback built from the context and the
 * list.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import android.content.ContentResolver;
import android.content.Context;

import java.util.ArrayList;

public final class ContentLoader extends yo4 implements SuspendFunction2 {
    public final ArrayList items;
    public final String path;
    public final Context context;

    public ContentLoader(Context context, String path, ArrayList arrayList, Continuation2 continuation) {
        super(2, continuation);
        this.context = context;
        this.path = path;
        this.items = arrayList;
    }

    @Override
    public final Continuation2 create(Object input, Continuation2 continuation) {
        // The input scope is discarded; only the stored context, path and list carry over to the
        // copy.
        String str = this.path;
        ArrayList arrayList2 = this.items;
        return new ContentLoader(this.context, str, arrayList2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ContentLoader loader = (ContentLoader) create((df0) scope, (Continuation2) completion);
        m15 unit = m15.a;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any loading starts.
        GeneralUtils.throwOnFailure(result);
        ContentResolver resolver = PlaylistLoader.contentResolver;
        Context context = this.context;
        PlaylistLoadCallback callback = new PlaylistLoadCallback(context, items);
        PlaylistLoader.load(context, path, callback);
        return m15.a;
    }
}
