/*
 * Holds standalone coroutine, serialization and collection helpers as static functions.
 * runWithTimeout and runWithTimeoutOrNull both wrap the caller's continuation in a TimeoutJob and
 * pass it to setupTimeout. setupTimeout arms a timer on the context's Delay, runs the block, and
 * turns its immediate result or failure into the job's completion state. findSegment walks a
 * lock-free list of segments and uses CLOSED as the mark of a closed list.
 * getCancellableResumption reclaims a cached continuation through atomic swaps, and the remaining
 * functions each stand alone.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.PixelFormat
import android.os.Process
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.widget.TextView

import io.sentry.ILogger
import io.sentry.SentryLevel

import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectOutputStream
import java.lang.reflect.Type
import java.security.AccessController
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.PrivilegedAction
import java.util.Arrays
import java.util.IllegalFormatException
import java.util.Locale
import java.util.MissingResourceException
import java.util.concurrent.CountDownLatch
import java.util.regex.PatternSyntaxException

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.serialization.SerializationException

import lanmevia.mb32.MyApplication
import lanmevia.mb32.R

/**
 * Library-internal members that R8 merged into GeneralUtils (coroutine timeouts and channel
 * segments, serializer lookup, multimap writing, an iterator's contains, an image size check),
 * moved here as they stood so GeneralUtils holds the app's helpers.
 */
object GeneralUtilsLibraryParts {

    /**
     * Value a segment's NEXT link holds once the list is closed; findSegment returns it in place
     * of a segment.
     */
    @JvmField
    val CLOSED = MarkerSymbol("CLOSED", 5)

    @JvmField
    val DEFAULT_ACTION = IndexedAction(22)

    /**
     * When no serializer is found, the exception names the simple name of the raw class, or a
     * placeholder text for classes that have no simple name.
     */
    @JvmStatic
    fun serializerForType(schema: Schema, type: Type) = Preconditions2.findSerializer(schema, type, true) ?: run {
        val c = Preconditions2.rawClass(type)
        throw SerializationException("Serializer for class '${c.kotlin.simpleName ?: "<local class name not available>"}' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n")
    }

    /**
     * Starts [block] on [coroutine] after arming its timeout, and returns the result
     * or [COROUTINE_SUSPENDED].
     */
    @JvmStatic
    fun setupTimeout(coroutine: TimeoutJob, block: (Any?, Any?) -> Any?): Any? {
        // The timeout handle is disposed when the job completes, so a block that finishes early
        // does not leave its timer pending.
        val handle = ImageLoader2.getDelay(coroutine.continuation.context)
            .invokeOnTimeout(coroutine.time, coroutine, coroutine.jobContext)
        coroutine.invokeOnCompletion(DisposeOnCompletionHandler(handle, 0))
        var result: Any?
        try {
            // A plain function block goes through CoroutineStarter.invokeWrapped, while a
            // ContinuationBase is invoked directly. In both cases the job is passed as receiver
            // and continuation.
            result = if (block !is ContinuationBase) {
                CoroutineStarter.invokeWrapped(block, coroutine, coroutine)
            } else {
                block.invoke(coroutine, coroutine)
            }
        } catch (e: Throwable) {
            // A synchronous throw is wrapped as a FailedCompletion, so it takes the same
            // completion path as a returned failure.
            result = FailedCompletion(false, e)
        }
        var returned: Any? = COROUTINE_SUSPENDED
        // If the block suspended, COROUTINE_SUSPENDED is returned and the result arrives later
        // through the continuation.
        if (result !== returned) {
            val state = coroutine.makeCompletingOnce(result)
            // COMPLETING_WAITING_CHILDREN means children are still running, so the call also
            // reports suspension.
            if (state !== JobStateHelpers.COMPLETING_WAITING_CHILDREN) {
                if (state is FailedCompletion) {
                    val cause = state.cause
                    // Failures other than this job's own timeout are rethrown. On its own timeout,
                    // a failed block rethrows its own cause; a block that returned a value still
                    // has that value returned.
                    if (cause !is TimeoutCancellationException || cause.b !== coroutine) {
                        throw cause
                    }
                    if (result is FailedCompletion) {
                        throw result.cause
                    }
                } else {
                    result = JobStateHelpers.unboxState(state)
                }
                returned = result
            }
        }
        return returned
    }

    @JvmStatic
    suspend fun runWithTimeout(timeMillis: Long, block: (Any?, Any?) -> Any?): Any? {
        // A limit of zero or less throws before the block runs; for example, 0 fails with "Timed
        // out immediately".
        if (timeMillis <= 0L) throw TimeoutCancellationException("Timed out immediately", null)
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            setupTimeout(TimeoutJob(timeMillis, uCont), block)
        }
    }

    @JvmStatic
    suspend fun runWithTimeoutOrNull(timeMillis: Long, block: (Any?, Any?) -> Any?): Any? {
        // A limit of zero or less returns null without running the block.
        if (timeMillis <= 0L) return null
        var coroutine: TimeoutJob? = null
        return try {
            suspendCoroutineUninterceptedOrReturn { uCont ->
                val t = TimeoutJob(timeMillis, uCont)
                // The job is kept so the catch can tell this call's timeout from an outer one. An
                // exception whose b is this job yields null; any other exception is rethrown.
                coroutine = t
                setupTimeout(t, block)
            }
        } catch (e: TimeoutCancellationException) {
            if (e.b === coroutine) null else throw e
        }
    }

    /**
     * Walks the segment list from [state] until a live segment with an id of at least
     * [segmentId] is found, appending new segments with [createSegment] as needed.
     * Returns [CLOSED] if the list has been closed.
     */
    @JvmStatic
    fun findSegment(
        state: EpisodeDialogHolder,
        segmentId: Long,
        createSegment: (Long, EpisodeDialogHolder) -> EpisodeDialogHolder
    ): Any {
        var curSegment = state
        // The walk advances past segments whose id is below the target and past removed segments.
        while (curSegment.id < segmentId || curSegment.isRemoved()) {
            val old = LinkedSegment.NEXT.get(curSegment)
            if (old === CLOSED)
                return CLOSED

            var next = old as EpisodeDialogHolder?

            if (next == null) {
                // The new segment takes the next id and the current segment as its predecessor.
                // Example: from id 3 with target 5, segments 4 and then 5 are created.
                next = createSegment.invoke(curSegment.id + 1L, curSegment)

                var added = false
                while (true) {
                    // The segment is installed only while NEXT is still null. If another thread
                    // installed one first, ours is dropped and the loop re-reads the winner's
                    // segment.
                    if (LinkedSegment.NEXT.compareAndSet(curSegment, null, next)) {
                        added = true
                        break
                    }
                    if (LinkedSegment.NEXT.get(curSegment) != null) {
                        added = false
                        break
                    }
                }

                if (!added) {
                    continue
                }
                // A removed segment that was the tail is unlinked once it has a successor.
                if (curSegment.isRemoved())
                    curSegment.remove()
            }

            curSegment = next
        }
        return curSegment
    }

    @JvmStatic
    @Throws(IOException::class)
    fun writeMultimap(multimap: MultiValueMap, stream: ObjectOutputStream) {
        // Layout: the key count, then for each key the key, its value count and its values.
        // {a=[1,2]} writes 1, a, 2, 1, 2, and a reader must follow the same order.
        stream.writeInt(multimap.asMap().size)
        for (entry in multimap.asMap().entries) {
            stream.writeObject(entry.key)
            stream.writeInt((entry.value as Collection<*>).size)
            for (value in entry.value as Collection<*>) {
                stream.writeObject(value)
            }
        }
    }

    /**
     * Claims the cached cancellable continuation of [delegate] for reuse when possible,
     * otherwise creates a new one.
     */
    @JvmStatic
    fun getCancellableResumption(delegate: Continuation<*>): CancellableResumption {
        var reusable = true
        if (delegate !is DispatchingContinuation) {
            return CancellableResumption(1, delegate)
        }
        var reused: CancellableResumption? = null
        var claimed: CancellableResumption? = null
        // A null state is marked claimed and yields a fresh instance. A cached instance is taken
        // only if the swap to the claimed marker succeeds; a changed state retries.
        while (true) {
            val stateUpdater = DispatchingContinuation.REUSABLE_STATE
            val current = stateUpdater.get(delegate)
            val claimedMarker = ClaimSymbols.REUSABLE_CLAIMED
            reused = null
            if (current == null) {
                stateUpdater.set(delegate, claimedMarker)
                claimed = null
                break
            }
            if (current is CancellableResumption) {
                var swapped = false
                while (true) {
                    if (stateUpdater.compareAndSet(delegate, current, claimedMarker)) {
                        swapped = true
                        break
                    }
                    if (stateUpdater.get(delegate) !== current) {
                        swapped = false
                        break
                    }
                }
                if (swapped) {
                    claimed = current
                    break
                }
                continue
            }
            // The claimed marker or a Throwable loops again; any other value is an inconsistent
            // state.
            if (current !== claimedMarker && current !is Throwable) {
                throw IllegalStateException("Inconsistent state $current")
            }
        }
        if (claimed != null) {
            val state = CancellableResumption.STATE.get(claimed)
            // An instance already completed with an idempotent resume token is detached and not
            // reused; any other is reset to fresh decision and state values.
            if (state is CompletedResumeState && state.idempotentResume != null) {
                claimed.detachChild()
                reusable = false
            } else {
                CancellableResumption.DECISION.set(claimed, 536870911)
                CancellableResumption.STATE.set(claimed, ActiveMarker.INSTANCE)
            }
            if (reusable) {
                reused = claimed
            }
            if (reused != null) {
                return reused
            }
        }
        return CancellableResumption(2, delegate)
    }

    @JvmStatic
    fun containsElement(iterator: ElementIterator, element: Any?): Boolean {
        if (element == null) {
            while (iterator.hasNext()) {
                if (iterator.next() == null) {
                    return true
                }
            }
        }
        else {
            while (iterator.hasNext()) {
                if (element == iterator.next()) {
                    return true
                }
            }
        }
        return false
    }

    @JvmStatic
    fun isDefaultSize(te: Size2?): Boolean {
        // Equality here uses equals, not identity.
        return te == Size2.DEFAULT
    }
}
