/*
 * Suspend lambda of arity two that hands a captured playlist list to GeneralUtils.onPlaylistsReady
 * and completes without suspending. invoke builds a fresh instance through create, so each call
 * runs with its own continuation, then calls invokeSuspend directly with Unit.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.util.ArrayList;

public final class CoroutineBatchLambda extends SuspendLambda implements SuspendFunction2 {
    public final GeneralUtils owner;
    public final ArrayList items;

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object scope, Object completion) {
        CoroutineBatchLambda lambda = (CoroutineBatchLambda) create((CoroutineScope) scope, (Continuation2) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override // unnamed.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in on resumption is rethrown here, before the owner is called.
        GeneralUtils.throwOnFailure(obj);
        this.owner.onPlaylistsReady(this.items);
        return Unit.INSTANCE;
    }

    public CoroutineBatchLambda(GeneralUtils owner, ArrayList arrayList, Continuation2 completion) {
        super(2, completion);
        this.owner = owner;
        this.items = arrayList;
    }

    @Override // unnamed.SuspendLambda
    public final Continuation2 create(Object obj, Continuation2 completion) {
        return new CoroutineBatchLambda(this.owner, this.items, completion);
    }
}
