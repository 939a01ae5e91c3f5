/*
 * Coroutine that starts with its second base flag set; its invoke awaits the result through
 * awaitInternal and returns it unchanged.
 */
package unnamed;

public class SuspendingCallable extends CoroutineBase implements DeferredValue {
    public SuspendingCallable(Bridge bridge, boolean active) {
        super(bridge, true, active);
    }

    @Override
    public final Object invoke(Continuation2 continuation) {
        Object result = awaitInternal(continuation);
        SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
        return result;
    }
}
