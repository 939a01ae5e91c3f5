/*
 * Serves as an OkHttp callback base that records the clock offset between the server and the
 * device, then routes each response to a success hook or a general result hook that subclasses
 * override. Its companion object gathers shared static helpers: argument, index and range checks
 * that throw with formatted messages, hex encoding and decoding, small collection extensions, and
 * removal of two overlay views kept in shared mutable fields. It also updates Material shadow
 * elevation from a view's ancestors and finds the ZIP end-of-central-directory record at the tail
 * of a file. The overlay fields are the only state shared between calls.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.util.Pair
import android.view.View
import android.view.WindowManager
import androidx.core.view.ViewCompat
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.common.base.Strings
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Date
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

abstract class CommonHelpers : Callback {
    /**
     * A transport failure reaches the same hook as a bad status, but with no body or response and
     * with the exception set.
     */
    override fun onFailure(call: Call, e: IOException) {
        handleResult(null, null, e)
    }

    override fun onResponse(call: Call, response: Response) {
        val status = response.code
        // The body can be read only once, so it is read here, before the offset step, and both
        // branches below use it.
        val body = response.body?.string()
        // runCatching keeps any error from the offset step from stopping the response dispatch
        // below. Example: a header that parses to 5,000,000 ms against a local 4,990,000 ms stores
        // 5000 - 4990 = 10 seconds.
        runCatching {
            // Offset in seconds between the server's "date" header and the local clock.
            val serverTime = response.header("date")?.let {
                try {
                    Date.parse(it)
                } catch (e: Exception) {
                    null
                }
            } ?: return@runCatching
            MbidConfig.getConfig().MBID_LAST_TIMESTAMP_OFFSET =
                serverTime / 1000 - System.currentTimeMillis() / 1000
        }
        // Success needs both a 2xx status and a non-empty body. A 204 or an empty 200 goes to
        // handleResult with a null error.
        if (status in 200..299 && !body.isNullOrEmpty()) {
            handleSuccess(body, response, call.request())
        } else {
            handleResult(body, response, null)
        }
    }

    /**
     * Does nothing by default. Subclasses override it to handle failures and non-success
     * responses.
     */
    open fun handleResult(result: String?, response: Response?, errorThr: Throwable?) {
    }

    /**
     * Does nothing by default. It receives the read body, the response and the request that
     * produced it.
     */
    open fun handleSuccess(
        body: String,
        response: Response,
        chol: Request
    ) {
    }

    companion object {
        /** Access to overlay. */
        var overlayView: View? = null
        /**
         * Shares removeOverlays' lifecycle with overlayView.
         */
        var secondOverlayView: View? = null
        val noDecision = FormattedMessage("NO_DECISION", 5)
        @JvmField
        val EMPTY_BYTES = ByteArray(0)
        val bufferPool = LocalLibrary(24)

        /**
         * Builds the message for an out-of-range position. A negative size throws instead of
         * returning, and any other case is assumed to be index > size.
         */
        fun badPositionMessage(index: Int, size: Int, desc: String): String {
            return when {
                index < 0 -> {
                    Strings.lenientFormat("%s (%s) must not be negative", desc, index)
                }

                size < 0 -> {
                    throw IllegalArgumentException("negative size: $size")
                }

                else -> {  // index > size
                    Strings.lenientFormat(
                        "%s (%s) must not be greater than size (%s)",
                        desc,
                        index,
                        size
                    )
                }
            }
        }

        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            // Valid indexes are 0 until size, exclusive. Example: index 3 with size 3 gives "index
            // (3) must be less than size (3)".
            if (index !in (0..<size)) {
                throw IndexOutOfBoundsException(
                    if (index >= 0) {
                        // A negative size with a non-negative index raises
                        // IllegalArgumentException rather than IndexOutOfBoundsException.
                        require(size >= 0) { "negative size: $size" }
                        Strings.lenientFormat(
                            "%s (%s) must be less than size (%s)",
                            "index",
                            index,
                            size
                        )
                    } else {
                        Strings.lenientFormat("%s (%s) must not be negative", "index", index)
                    }
                )
            }
        }

        @JvmStatic
        fun checkRangeBounds(start: Int, end: Int, size: Int) {
            // Accepts only 0 <= start <= end <= size, with end == size allowed. Example: start 2,
            // end 1, size 5 passes both position checks and reports that end is less than start.
            if (start !in (0..end) || end > size) {
                throw IndexOutOfBoundsException(
                    if (start !in 0..size) {
                        badPositionMessage(start, size, "start index")
                    } else if (end !in 0..size) {
                        badPositionMessage(end, size, "end index")
                    } else {
                        Strings.lenientFormat(
                            "end index (%s) must not be less than start index (%s)",
                            end,
                            start
                        )
                    }
                )
            }
        }

        /** Decodes [encoded], which must be hexadecimal digits, into a byte string. */
        fun hexToBytes(encoded: String): ByteArray {
            // Two digits make one byte, so an odd length cannot be decoded.
            require(encoded.length % 2 == 0) { "Expected a string of even length" }
            val result = ByteArray(encoded.length / 2)
            for (byteIndex in result.indices) {
                // Character.digit accepts upper- and lower-case hex digits and returns -1 for
                // anything else. That -1 is what the check below rejects.
                val firstDigit = Character.digit(encoded[byteIndex * 2], 16)
                val secondDigit = Character.digit(encoded[byteIndex * 2 + 1], 16)

                if (firstDigit == -1 || secondDigit == -1) {
                    throw IllegalArgumentException("input is not hexadecimal")
                }

                // Example: "0aff" gives 0*16+10 = 10, then 15*16+15 = 255, stored as the signed
                // byte -1.
                result[byteIndex] = (firstDigit * 16 + secondDigit).toByte()
            }
            return result
        }

        /** Encodes [value] as a sequence of two-digit hexadecimal numbers. */
        fun bytesToHex(value: ByteArray): String {
            return buildString(value.size * 2) {
                for (index in value.indices) {
                    // Masking with 0xff stops negative bytes from sign-extending. Example: byte -1
                    // becomes 255, written high nibble first as "ff".
                    val byte = value[index].toInt() and 0xff

                    append("0123456789abcdef"[byte shr 4])
                    append("0123456789abcdef"[byte and 15])
                }
            }
        }

        /**
         * Returns the first element in iteration order, or the given string when the collection is
         * empty.
         */
        fun Collection<*>.firstOrDefault(default: String): Any? {
            val iterator = iterator()
            return if (iterator.hasNext()) iterator.next() else default
        }

        fun <T> Iterable<T>.lastOf(): T {
            // A List answers directly. Any other Iterable is walked to its end, and an empty one
            // throws NoSuchElementException.
            return when (this) {
                is List<T> -> this.last()
                else -> {
                    val iterator = iterator()
                    if (!iterator.hasNext()) throw NoSuchElementException()
                    var last = iterator.next()
                    while (iterator.hasNext()) {
                        last = iterator.next()
                    }
                    last
                }
            }
        }

        fun <T> List<T>.lastOrNull(): T? =
            if (isEmpty()) null else this[size - 1]


        @SuppressLint("ClickableViewAccessibility")
        @JvmStatic
        fun removeOverlays(context: Context): Boolean {
            // The application context's window manager removes the views, whatever kind of Context
            // was passed.
            val windowManager =
                context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            var anyRemoved = false
            // Each overlay is detached from its touch listener, removed from the window, and its
            // field is cleared so a second call does nothing. The result is true if at least one
            // view was removed.
            overlayView?.let {
                it.setOnTouchListener(null)
                windowManager.removeView(it)
                overlayView = null
                anyRemoved = true
            }
            secondOverlayView?.let {
                it.setOnTouchListener(null)
                windowManager.removeView(it)
                secondOverlayView = null
                anyRemoved = true
            }
            return anyRemoved
        }


        /**
         * Only a MaterialShapeDrawable background takes the elevation. Any other background is
         * left alone without error.
         */
        fun setShadowElevation(view: View, elevation: Float) {
            val bg = view.background
            if (bg is MaterialShapeDrawable) {
                bg.elevation = elevation
            }
        }

        fun refreshShadow(view: View){
            val bg = view.background
            if (bg is MaterialShapeDrawable) {
                applyParentOffset(view, bg)
            }
        }

        /**
         * Sums the elevation of every View ancestor and stores it on the drawable, but only when
         * the elevation overlay is on. Example: parents at 2f and 4f give 6f. The setter runs only
         * when the value changed.
         */
        fun applyParentOffset(view: View, drawable: MaterialShapeDrawable){
            if (drawable.isElevationOverlayEnabled) {
                var parent = view.parent
                var offset = 0f
                while (parent is View) {
                    offset += ViewCompat.getElevation(parent)
                    parent = parent.parent
                }
                if (drawable.parentAbsoluteElevation != offset) {
                    drawable.parentAbsoluteElevation = offset
                }

            }
        }


        fun <T> MutableList<T>.removeIfInRange(predicate: ObjectPredicate, fromIndex: Int, toIndex: Int) {
            // The loops walk downward, so removing an element never shifts indexes that are still
            // to be visited.
            for (i in (size - 1) downTo (toIndex + 1)) {
                if (predicate.apply(get(i)))
                    removeAt(i)
            }
            for (i in ((toIndex - 1) downTo fromIndex))
                removeAt(i)
        }


        @JvmStatic
        fun checkPositive(value: Int, name: String) {
            // Zero is rejected as well as negatives.
            if (value <= 0) {
                throw IllegalArgumentException("$name > 0 required but it was $value")
            }
        }

        fun findZipEndRecord(raf: RandomAccessFile, maxCommentSize: Int): Pair<ByteBuffer, Long>? {
            val fileSize = raf.length()
            // A file shorter than the 22-byte minimum record cannot hold one.
            if (fileSize < 22) {
                return null
            }

            // Read the tail of the file: the 22-byte record plus room for its comment.
            val buffer = ByteBuffer.allocate(Math.min(maxCommentSize.toLong(), fileSize - 22).toInt() + 22)
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            val bufferReadStartPos = fileSize - buffer.capacity()
            raf.seek(bufferReadStartPos)
            raf.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity())
            val indexOfEndRecord = findEndOfCentralDirectoryRecord(buffer)
            if (indexOfEndRecord == -1) {
                return null
            }

            // slice() starts at the current position, so the slice begins exactly at the record.
            // The second pair value is the record's absolute offset in the file.
            buffer.position(indexOfEndRecord)
            // A slice starts out big-endian, so the order is set again.
            val endOfCentralDirectoryRecordSlice = buffer.slice()
            endOfCentralDirectoryRecordSlice.order(ByteOrder.LITTLE_ENDIAN)

            return Pair.create(
                endOfCentralDirectoryRecordSlice,
                bufferReadStartPos + indexOfEndRecord
            )
        }

        /**
         * Returns the record's index in the buffer, or -1. The buffer must be little-endian.
         */
        private fun findEndOfCentralDirectoryRecord(buffer: ByteBuffer): Int {
            checkLittleEndian(buffer)
            val centralDirectoryRecordSignature = 0x06054b50
            val centralDirectoryRecordMinLength = 22
            val centralDirectoryRecordStartToCommentLengthOffset = 20

            val capacity = buffer.capacity()
            if (capacity < centralDirectoryRecordMinLength) {
                return -1
            }

            // Scan backwards from the last possible record position; the stored comment
            // length must match the number of bytes after the record.
            val lastRecordPosition = capacity - centralDirectoryRecordMinLength
            // The comment length is a 16-bit field, so no comment can exceed 0xFFFF bytes.
            val maxCommentLength = Math.min(lastRecordPosition, 0xFFFF)
            // Trying the shortest comment first means the match nearest the end of the buffer is
            // returned.
            for (commentLength in 0..maxCommentLength) {
                val eocdrPosition = lastRecordPosition - commentLength
                if (buffer.getInt(eocdrPosition) == centralDirectoryRecordSignature &&
                    (buffer.getShort(eocdrPosition + centralDirectoryRecordStartToCommentLengthOffset)
                        .toInt() and 0xFFFF) == commentLength
                ) {
                    return eocdrPosition
                }
            }
            return -1 // Not found
        }

        fun checkLittleEndian(buffer: ByteBuffer) {
            // The double negation reduces to requiring little-endian order.
            require(!(buffer.order() !== ByteOrder.LITTLE_ENDIAN)) { "ByteBuffer byte order must be little endian" }
        }

        /**
         * The template is filled with the single arg through lenientFormat, and only when the
         * check fails.
         */
        fun checkArgument(expr: Boolean, template: String, arg: Long) {
            if (!expr) {
                throw IllegalArgumentException(Strings.lenientFormat(template, arg))
            }
        }

        fun checkNotNull(reference: Any?, errorMessage: String) {
            if (reference == null) {
                throw NullPointerException(errorMessage)
            }
        }

        @JvmStatic
        fun checkIndexInRange(index: Int, size: Int) {
            // Unlike checkIndex, index == size is allowed, as for an insertion position.
            if (index !in (0..size))
                throw IndexOutOfBoundsException(badPositionMessage(index, size, "index") )
        }

        fun checkState(expr: Boolean, errorMessage: String) {
            if (!expr) { throw IllegalStateException(errorMessage) }
        }

        @JvmStatic
        fun createDefault(): Accumulator {
            return Accumulator(0)
        }

        /**
         * Folds the high 32 bits into the low 32 before truncating. Example: 0x1_0000_0002 xor 1
         * is 0x1_0000_0003, which becomes 3.
         */
        fun Long.hashLong(): Int {
            return (this xor (this ushr 32)).toInt()
        }

    }
}
