/*
 * Iterates a channel in two steps that share receiveResult, so every next must follow a hasNext2.
 * hasNext2 takes the next receive index from the channel's atomic counter dw.g, splits it into a
 * segment id and a slot position, and reads that slot through channel.K; next then hands back what
 * hasNext2 stored. When no element is ready, hasNext2 stores a cancellable continuation, passes
 * this iterator to channel.K, and returns cancellable.q(). While that continuation is set, c
 * forwards to it. The loop stops once channel.C() is true, returning FALSE or throwing channel.t()
 * when that is non-null.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ChannelReceiveIterator implements n75 {
    /**
     * Non-null only between registering a suspended hasNext2 and the moment it gets a result; each
     * exit path sets it back to null.
     */
    public fz continuation;
    public final dw channel;
    /**
     * Holds fw.p when nothing is pending, fw.l after the loop ended at a true channel.C(), or else
     * the element that next will return.
     */
    public Object receiveResult;

    public ChannelReceiveIterator(dw channel) {
        this.channel = channel;
        // Starting at fw.p makes next throw until hasNext2 has run once.
        this.receiveResult = fw.p;
    }

    public final Object hasNext2(ContinuationImpl frame) {
        try {
            AtomicReferenceFieldUpdater receiveSegmentUpdater = dw.k;
            dw channel = this.channel;
            // The segment is read once before the loop, so consecutive indexes that fall in the
            // same segment skip the lookup through channel.q.
            p10 segment = (p10) receiveSegmentUpdater.get(channel);
            while (!channel.C()) {
                // getAndIncrement gives each call a distinct index even across threads, and every
                // pass of the loop takes a fresh one instead of retrying the old one.
                long index = dw.g.getAndIncrement(channel);
                long segmentSize = fw.b;
                // For example, with a segment size of 4, index 10 falls in segment 2 at position
                // 2.
                long segmentId = index / segmentSize;
                int position = (int) (index % segmentSize);
                p10 current;
                if (segment.d != segmentId) {
                    current = channel.q(segmentId, segment);
                    // A null from channel.q sends the loop round for a new index without reading
                    // any slot.
                    if (current == null) {
                        continue;
                    }
                } else {
                    current = segment;
                }
                Object element = channel.K(current, position, index, null);
                nl5 interrupted = fw.m;
                // With a null fourth argument, a result equal to fw.m is treated as impossible and
                // raises IllegalStateException.
                if (element == interrupted) {
                    throw new IllegalStateException("unreachable".toString());
                }
                nl5 failed = fw.o;
                // On fw.o, current.a() runs only while index is below channel.y(). The loop then
                // retries, starting from current as its known segment.
                if (element == failed) {
                    if (index < channel.y()) {
                        current.a();
                    }
                    segment = current;
                    continue;
                }
                if (element == fw.n) {
                    // no element yet: suspend until one arrives or the channel closes
                    fz cancellable = gs1.w(u70.N(frame));
                    suspend: {
                        Object result;
                        Throwable error;
                        try {
                            // The continuation is stored before K receives this iterator, because
                            // c forwards only to a non-null continuation.
                            this.continuation = cancellable;
                            result = channel.K(current, position, index, this);
                            // If this call returns fw.m, c is called with the slot, and the method
                            // returns whatever cancellable.q() yields.
                            if (result == interrupted) {
                                c(current, position);
                                break suspend;
                            }
                        } catch (Throwable e) {
                            cancellable.A();
                            throw e;
                        }
                        te0 context = cancellable.g;
                        w45 onCancellation = null;
                        // When channel.c is non-null, u70.d builds from it the first argument
                        // given to cancellable.y; otherwise that argument stays null.
                        nj1 onUndelivered = channel.c;
                        try {
                            Boolean hasElement;
                            if (result == failed) {
                                if (index < channel.y()) {
                                    current.a();
                                }
                                // This retry loop repeats the claim-and-read steps of the outer
                                // loop, but passes this iterator to K on every attempt.
                                p10 retrySegment = (p10) dw.k.get(channel);
                                p10 retryCurrent;
                                while (true) {
                                    // If channel.C() becomes true while waiting, the continuation
                                    // is cleared and resumed with FALSE when channel.t() is null,
                                    // or with gs1.o of the cause otherwise. receiveResult becomes
                                    // fw.l, so a later next throws.
                                    if (channel.C()) {
                                        fz waiting = this.continuation;
                                        b20.o(waiting);
                                        this.continuation = null;
                                        this.receiveResult = fw.l;
                                        Throwable closeCause = channel.t();
                                        if (closeCause == null) {
                                            waiting.resumeWith(Boolean.FALSE);
                                            break suspend;
                                        }
                                        waiting.resumeWith(gs1.o(closeCause));
                                        break suspend;
                                    }
                                    long retryIndex = dw.g.getAndIncrement(channel);
                                    long retrySize = fw.b;
                                    long retryId = retryIndex / retrySize;
                                    int retryPosition = (int) (retryIndex % retrySize);
                                    if (retrySegment.d != retryId) {
                                        retryCurrent = channel.q(retryId, retrySegment);
                                        if (retryCurrent == null) {
                                            continue;
                                        }
                                    } else {
                                        retryCurrent = retrySegment;
                                    }
                                    result = channel.K(retryCurrent, retryPosition, retryIndex, this);
                                    if (result == fw.m) {
                                        c(retryCurrent, retryPosition);
                                        break suspend;
                                    }
                                    if (result != fw.o) {
                                        break;
                                    }
                                    if (retryIndex < channel.y()) {
                                        retryCurrent.a();
                                    }
                                    retrySegment = retryCurrent;
                                }
                                // After the retry loop breaks, an fw.n result is rejected with
                                // IllegalStateException.
                                if (result == fw.n) {
                                    throw new IllegalStateException("unexpected".toString());
                                }
                                // A delivered element is stored for next and the continuation is
                                // cleared before cancellable.y resumes with TRUE.
                                retryCurrent.a();
                                this.receiveResult = result;
                                this.continuation = null;
                                hasElement = Boolean.TRUE;
                                if (onUndelivered != null) {
                                    onCancellation = u70.d(onUndelivered, result, context);
                                }
                            } else {
                                current.a();
                                this.receiveResult = result;
                                this.continuation = null;
                                hasElement = Boolean.TRUE;
                                if (onUndelivered != null) {
                                    onCancellation = u70.d(onUndelivered, result, context);
                                }
                            }
                            // Both delivery paths resume with TRUE here. onCancellation is null
                            // unless channel.c was set.
                            cancellable.y(onCancellation, hasElement);
                            break suspend;
                        } catch (Throwable e) {
                            error = e;
                        }
                        // Any throw during delivery calls cancellable.A() before rethrowing.
                        cancellable.A();
                        throw error;
                    }
                    // Every break out of the suspend block lands here and returns cancellable.q().
                    Object suspendResult = cancellable.q();
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    return suspendResult;
                }
                // Fast path: an element was ready on the first read, so TRUE returns without
                // suspending.
                current.a();
                this.receiveResult = element;
                return Boolean.TRUE;
            }
            // Setting fw.l makes a following next throw channel.u().
            this.receiveResult = fw.l;
            Throwable closeCause = channel.t();
            if (closeCause != null) {
                int unused = yj4.a;
                throw closeCause;
            }
            return Boolean.FALSE;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows checked throwables without a throws clause. Its return type
            // only lets the call follow throw.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes receiveResult at most once per hasNext2. It throws if no hasNext2 result is pending,
     * and throws channel.u() when the stored value is fw.l.
     */
    public final Object next() {
        try {
            Object result = this.receiveResult;
            nl5 noResult = fw.p;
            if (result == noResult) {
                throw new IllegalStateException("`hasNext()` has not been invoked".toString());
            }
            // The reset runs before the fw.l check, so a second next after a closed result reports
            // the missing hasNext2 instead.
            this.receiveResult = noResult;
            if (result == fw.l) {
                Throwable closeCause = this.channel.u();
                int unused = yj4.a;
                throw closeCause;
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void c(k74 segment, int n2) {
        // Before any suspension, continuation is null and the call does nothing.
        fz waiting = this.continuation;
        if (waiting != null) {
            waiting.c(segment, n2);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
