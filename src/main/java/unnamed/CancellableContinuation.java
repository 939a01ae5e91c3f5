/*
 * Extends Continuation2 with resume, cancellation and activity-check operations; it declares no
 * state or implementation of its own.
 */
package unnamed;

public interface CancellableContinuation extends Continuation2 {
    void resume(Object obj);

    void invokeOnCancellation(CoroutineDispatcher coroutineDispatcher);

    boolean isActive();

    boolean cancel(Throwable th2);

    void detachChild(Mapper2 mapper2);

    void completeResume(Mapper2 mapper2, Object obj);

    FormattedMessage tryResume(Object obj, Mapper2 mapper2);
}
