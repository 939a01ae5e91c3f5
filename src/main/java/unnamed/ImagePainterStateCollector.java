/*
 * Collects a flow of AsyncImagePainter State values and passes each to the painter's updateState,
 * returning Unit so emit finishes without suspending. equals and hashCode both go through
 * getFunctionDelegate, a reference to updateState on this painter, so collectors compare by those
 * references.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class ImagePainterStateCollector implements FlowCollector, FunctionAdapter {
    public final AsyncImagePainter painter;

    public ImagePainterStateCollector(AsyncImagePainter asyncImagePainter) {
        this.painter = asyncImagePainter;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        State state = (State) obj;
        int i = AsyncImagePainter.w;
        this.painter.updateState(state);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return Unit.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only an object that is both a FlowCollector and a FunctionAdapter can be equal.
        if ((obj instanceof FlowCollector) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function getFunctionDelegate() {
        // A new reference is built on each call, so equality rests on the reference's own equals
        // and hashCode.
        return new FunctionReference2(this.painter, AsyncImagePainter.class, "updateState", "updateState(Lcoil/compose/AsyncImagePainter$State;)V", 4);
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
