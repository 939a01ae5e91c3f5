/*
 * Runs as a coroutine body that registers an animation callback, built from the start and end
 * ThunkSupplier values, on a Drawable cast to AnimatedImageDrawable. invoke builds a fresh
 * instance through create and runs it at once with Unit. invokeSuspend rethrows a failed incoming
 * result, registers the callback, and finishes with Unit without suspending.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

public final class AnimatedDrawableRegistrar extends FinalReference2 implements Function2
{
    public final Drawable drawable;

    public final ThunkSupplier startCallback;

    public final ThunkSupplier endCallback;

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        // Each call gets a new instance bound to the given continuation, so repeated invocations
        // never share resume state; the scope argument is not kept.
        return ((AnimatedDrawableRegistrar)create((CoroutineScope)obj, (Continuation2)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        ((AnimatedImageDrawable)this.drawable).registerAnimationCallback(new AnimationCallbacks(this.startCallback, this.endCallback));
        return Unit.INSTANCE;
    }

    public AnimatedDrawableRegistrar(Drawable drawable, ThunkSupplier startCallback, ThunkSupplier endCallback, Continuation2 continuation)
    {
        // The arity passed up is 2, matching the two arguments of Function2.invoke.
        super(2, continuation);
        this.drawable = drawable;
        this.startCallback = startCallback;
        this.endCallback = endCallback;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation)
    {
        // The copy shares the same drawable and both callbacks.
        Drawable drawable = this.drawable;
        ThunkSupplier startCallback = this.startCallback;
        ThunkSupplier endCallback = this.endCallback;
        return new AnimatedDrawableRegistrar(drawable, startCallback,endCallback, continuation);
    }
}
