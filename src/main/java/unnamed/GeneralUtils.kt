/*
 * Collects unrelated static helpers in the companion of an abstract class of playlist callbacks.
 * The helpers cover Unicode surrogate and code-point handling, unsigned decimal parsing, a
 * Poly1305 tag built on little-endian byte readers, Sentry hint lookups, file hashing, resource
 * loading, and an overlay toast shown through the WindowManager. Most helpers stand alone;
 * computeMac depends on readLimb, readIntLE and writeIntLE, and the code-point writers depend on
 * highSurrogate and lowSurrogate. The hint helpers all read the value that createWithTypeCheckHint
 * stores under "sentry:typeCheckHint", and showSystemToast adds its view to the window before
 * handing it to animateToast. The file-level suppression lets createEnumEntries call the
 * Kotlin-internal array overload of enumEntries.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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

import lanmevia.mb32.MyApplication
import lanmevia.mb32.R

/**
 * Subclasses must implement onPlaylistsLoaded; the other callbacks default to empty bodies, so
 * overriding them is optional.
 */
abstract class GeneralUtils {

    open fun onPlaylistsChanged(playlists: ArrayList<*>) {}

    abstract fun onPlaylistsLoaded(playlists: ArrayList<*>)
    open fun onPlaylistCreated(playlistID: Long) {}
    open fun onFinished() {}

    companion object {
        @JvmField
        var latch: CountDownLatch? = null

        @JvmField
        val CODES: IntArray = intArrayOf(1110, 11101, 1111, 1113, 1117, 11114, 11121, 11128, 11135, 11102)

        @JvmStatic
        fun hasPermission(context: Context, permission: String): Boolean {
            AppUtils.checkNotNull(context, "The application context is required.")
            return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED
        }

        @JvmStatic
        fun isAndroid() = "The Android Project" == System.getProperty("java.vendor")

        @JvmStatic
        fun animateToast(context: Context, toastLayoutView: View, tv: TextView, duration: Int) {
            val delay = if (duration == 0) 3000 else 6000
            val FADE_DUR = 500
            val FADE_IN_START_OFFSET = 0
            val FADE_OUT_START_OFFSET = delay

            // The window manager comes from the application context, the same source
            // showSystemToast uses to add the view.
            val mWM = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val fadeInAnimation = AlphaAnimation(0f, .9f)
            fadeInAnimation.duration = FADE_DUR.toLong()
            fadeInAnimation.startOffset = FADE_IN_START_OFFSET.toLong()

            val fadeOutAnimation = AlphaAnimation(.9f, 0f)
            fadeOutAnimation.duration = FADE_DUR.toLong()
            fadeOutAnimation.startOffset = FADE_OUT_START_OFFSET.toLong()

            // The fade-out animation is handed to the fade-in's listener and is not started here;
            // only the fade-in is started below.
            fadeInAnimation.setAnimationListener(ToastAnimationListener(tv, fadeOutAnimation))

            fadeOutAnimation.setAnimationListener(ToastAnimationListener(mWM, toastLayoutView, 2))

            // Cancels any animation still running on the text view, so that a repeated toast
            // restarts from the fade-in.
            tv.clearAnimation()
            tv.startAnimation(fadeInAnimation)
        }

        @JvmStatic
        fun createFailure(exception: Throwable) = FailureResult2(exception)

        @JvmStatic
        fun throwOnFailure(result: Any?) {
            if (result is FailureResult2)
                throw result.exception
        }

        @JvmStatic
        fun <T : Enum<T>> createEnumEntries(entries: Array<T>): kotlin.enums.EnumEntries<T> = kotlin.enums.enumEntries(entries)

        @JvmStatic
        fun appendCodePoint(i: Int, sb: StringBuffer) {
            // Accepts 0 through 0x10FFFF. Values below 0x10000 are appended as one char, including
            // lone surrogate values.
            require((i in 0..1114111)) { ("Illegal codepoint: " + Integer.toHexString(i)) }

            // For example, 0x1F600 appends 0xD83D and then 0xDE00.
            if (i >= 0x10000) {
                sb.append(highSurrogate(i))
                sb.append(lowSurrogate(i))
            }
            else {
                sb.append(i.toChar())
            }
        }

        @JvmStatic
        fun splitWeights(colorHSV: FloatArray, angleRad: Float) {
            if (angleRad <= 0.5f) {
                colorHSV[0] = 1.0f - angleRad * 2.0f
                colorHSV[1] = 0f
            }

            else {
                colorHSV[0] = 0f
                colorHSV[1] = angleRad * 2.0f - 1.0f
            }
        }

        @JvmStatic
        fun checkZoomLevels(minZoom: Float, midZoom: Float, maxZoom: Float) {
            if (minZoom >= midZoom) {
                throw IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value")
            }
            if (midZoom >= maxZoom) {
                throw IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value")
            }
        }

        @JvmStatic
        fun clearIterator(iterator: MutableIterator<*>) {
            while (iterator.hasNext()) {
                iterator.next()
                iterator.remove()
            }
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            try {
                closeable?.close()
            }
            catch (_: IOException){
                // no-op
            }
        }

        @JvmStatic
        fun compareNullable(low: Comparable<Any?>?, high: Comparable<Any?>?): Int {
            // The identity check returns 0 when both are null; otherwise null sorts before any
            // non-null value.
            if (low === high) {
                return 0
            }
            if (low == null) {
                return -1
            }
            if (high == null) {
                return 1
            }
            return low.compareTo(high)
        }

        /**
         * Poly1305 authenticator of [message] under the 32-byte [key].
         */
        @JvmStatic
        fun computeMac(key: ByteArray, message: ByteArray): ByteArray {
            // Any key length other than 32 bytes is rejected before any work is done.
            if (key.size != 32) {
                throw IllegalArgumentException("The key length in bytes must be 32.")
            }
            // r is taken from the first key bytes and clamped:
            //
            // r[3], r[7], r[11], and r[15] are required to have their top four bits
            // clear (be smaller than 16)
            // r[4], r[8], and r[12] are required to have their bottom two bits clear
            // (be divisible by 4)
            //
            val r0 = readLimb(0, 0, key) and 0x3ffffff
            // Each r limb combines the 26-bit limb mask with the clamp bits, so r fits in five
            // 26-bit limbs.
            val r1 = readLimb(3, 2, key) and 0x3ffff03
            val r2 = readLimb(6, 4, key) and 0x3ffc0ff
            val r3 = readLimb(9, 6, key) and 0x3f03fff
            val r4 = readLimb(12, 8, key) and 0x00fffff

            // The limbs are premultiplied by 5 because 2^130 is congruent to 5 modulo 2^130 - 5,
            // so product terms that overflow limb 4 fold back into the low limbs.
            val s1 = r1 * 5
            val s2 = r2 * 5
            val s3 = r3 * 5
            val s4 = r4 * 5

            var h0: Long
            var h1: Long
            var h2: Long
            var h3: Long
            var h4: Long

            // The accumulator starts at zero. With an empty message the loop is skipped and the
            // tag is just key bytes 16 to 31.
            h0 = 0
            h1 = 0
            h2 = 0
            h3 = 0
            h4 = 0

            //
            // Read the message blocks
            //

            val mb = ByteArray(17)
            var remainder: Int
            var i = 0
            while (i < message.size) {
                // read 16 (up to) bytes into a 17 block (the last byte is the delimiter)
                remainder = min(16, message.size - i)
                System.arraycopy(message, i, mb, 0, remainder)
                // set the 17th byte
                mb[remainder] = 0x1

                // pad with 0 to fill 17 bytes (if needed)
                if (remainder != 16) {
                    Arrays.fill(mb, remainder + 1, 17, 0.toByte())
                }

                // add into h0-h4
                h0 += readLimb(0, 0, mb)
                h1 += readLimb(3, 2, mb)
                h2 += readLimb(6, 4, mb)
                h3 += readLimb(9, 6, mb)
                // Byte 16 shifted left by 24 inside limb 4 (bit 104) lands on bit 128. A full
                // block therefore adds 2^128, while a short block has its 0x1 marker inside the
                // data limbs instead.
                h4 += readLimb(12, 8, mb) or (mb[16].toLong() shl 24)

                // multiply by r, carrying as we go
                val d0 = h0 * r0 + h1 * s4 + h2 * s3 + h3 * s2 + h4 * s1
                // Each limb stays near 2^27 and each s value below 5 * 2^26, so every product is
                // under about 2^56 and the sums fit in a signed Long.
                val d1 = h0 * r1 + h1 * r0 + h2 * s4 + h3 * s3 + h4 * s2 + (d0 shr 26)
                val d2 = h0 * r2 + h1 * r1 + h2 * r0 + h3 * s4 + h4 * s3 + (d1 shr 26)
                val d3 = h0 * r3 + h1 * r2 + h2 * r1 + h3 * r0 + h4 * s4 + (d2 shr 26)
                val d4 = h0 * r4 + h1 * r3 + h2 * r2 + h3 * r1 + h4 * r0 + (d3 shr 26)

                h4 = d4 and 0x3ffffff
                // The carry out of limb 4 sits at 2^130, so it is folded into limb 0 multiplied by
                // 5.
                val c = (d4 shr 26) * 5 + (d0 and 0x3ffffff)

                i += 16

                h2 = d2 and 0x3ffffff
                h3 = d3 and 0x3ffffff
                h0 = c and 0x3ffffff
                h1 = (d1 and 0x3ffffff) + (c shr 26)
            }

            // After the loop, this carry chain brings every limb back under 2^26, wrapping the top
            // carry into h0 times 5 as in the loop.
            remainder = (h1 shr 26 and 0xffffffffL).toInt()
            h1 = h1 and 0x3ffffff
            h2 += remainder.toLong()

            remainder = (h2 shr 26 and 0xffffffffL).toInt()
            h2 = h2 and 0x3ffffff
            h3 += remainder.toLong()

            remainder = (h3 shr 26 and 0xffffffffL).toInt()
            h3 = h3 and 0x3ffffff
            h4 += remainder.toLong()

            remainder = (h4 shr 26 and 0xffffffffL).toInt()
            h4 = h4 and 0x3ffffff
            h0 += remainder * 5L

            remainder = (h0 shr 26 and 0xffffffffL).toInt()
            h0 = h0 and 0x3ffffff
            h1 += remainder.toLong()

            // ok, compute h + -p
            var g0 = h0 + 5
            remainder = (g0 shr 26 and 0xffffffffL).toInt()
            g0 = g0 and 0x3ffffff
            var g1 = h1 + remainder
            remainder = (g1 shr 26 and 0xffffffffL).toInt()
            g1 = g1 and 0x3ffffff
            var g2 = h2 + remainder
            remainder = (g2 shr 26 and 0xffffffffL).toInt()
            g2 = g2 and 0x3ffffff
            var g3 = h3 + remainder
            remainder = (g3 shr 26 and 0xffffffffL).toInt()
            g3 = g3 and 0x3ffffff
            // Adding 5 and subtracting 1 shl 26 from the top limb gives g = h + 5 - 2^130, which
            // is h - p.
            val g4 = h4 + remainder - (1 shl 26)

            // The sign of g4 selects the result without branching. A negative g means h < p, so
            // the mask is all ones and h is kept; otherwise the mask is zero and the reduced g is
            // used.
            val mask = (g4 shr 63)
            val nmask = mask.inv()
            h0 = h0 and mask or (g0 and nmask)
            h1 = h1 and mask or (g1 and nmask)
            h2 = h2 and mask or (g2 and nmask)
            h3 = h3 and mask or (g3 and nmask)
            h4 = h4 and mask or (g4 and nmask)
            //t = h + s
            val t0 = ((h0 and 0x3ffffff) or (h1 shl 26)) and 0xFFFFFFFFL
            val t1 = ((h1 shr 6) or (h2 shl 20)) and 0xFFFFFFFFL
            val t2 = ((h2 shr 12) or (h3 shl 14)) and 0xFFFFFFFFL
            val t3 = ((h3 shr 18) or (h4 shl 8)) and 0xFFFFFFFFL

            // Adds s from key bytes 16 to 31, passing each word's carry up through shr 32. Any
            // carry out of the last word is discarded by the masks below.
            h0 = readIntLE(16, key) + t0
            h1 = readIntLE(20, key) + t1 + (h0 shr 32)
            h2 = readIntLE(24, key) + t2 + (h1 shr 32)
            h3 = readIntLE(28, key) + t3 + (h2 shr 32)
            val result = ByteArray(16)

            // The 16-byte tag is written as four little-endian words.
            writeIntLE(h0 and 0xFFFFFFFFL, 0, result)
            writeIntLE(h1 and 0xFFFFFFFFL, 4, result)
            writeIntLE(h2 and 0xFFFFFFFFL, 8, result)
            writeIntLE(h3 and 0xFFFFFFFFL, 12, result)

            return result
        }

        @JvmStatic
        fun formatPushMessage(c: Context?, oriPush: String, defMixerName: String?): String {
            var result = oriPush
            // The stored "username" preference falls back to defMixerName. The !! below throws if
            // the looked-up name is null when the message has a placeholder.
            val mixerName = PreferenceCache.getStringOrDefault(c, "username", defMixerName)

            // Without "%s" the message is returned unchanged. A stored name beginning with "Mixer"
            // is replaced by the default name in the formatted text.
            if (result.contains("%s")) {
                result = if (mixerName!!.startsWith("Mixer"))
                    String.format(result, defMixerName)
                else
                    String.format(result, mixerName)
            }
            return result
        }

        @JvmStatic
        fun createWithTypeCheckHint(arg: Any?): io.sentry.Hint {
            // getTypeCheckHint and the runIfHasType family read the value back from this same key.
            val hint = io.sentry.Hint()
            hint.set("sentry:typeCheckHint", arg)
            return hint
        }

        @JvmStatic
        fun joinWithColon(key: String, value: String): String {
            return "$key:$value"
        }

        @JvmStatic
        @Throws(IOException::class, NoSuchAlgorithmException::class)
        fun hashFiles(fileArray: List<File>): String {
            // The file contents are digested as one stream, in list order; an empty list gives the
            // digest of empty input.
            val messageDigest = MessageDigest.getInstance("SHA256")
            val buffer = ByteArray(8192)
            var count: Int
            for (file in fileArray) {
                FileInputStream(file).use { fis ->
                    do {
                        // read returns -1 only at end of file, which ends the loop; only positive
                        // counts are fed to the digest.
                        count = fis.read(buffer)
                        if (count > 0) {
                            messageDigest.update(buffer, 0, count)
                        }
                    } while (count != -1)
                }
            }

            // URL-safe Base64 without padding or line breaks turns the 32-byte digest into 43
            // characters.
            return Base64.encodeToString(messageDigest.digest(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        }

        @JvmStatic
        fun codePointAt(index: Int, string: String): Int {
            // Below 0xD800 the char is returned directly; chars from 0xE000 upward skip both
            // branches and are also returned as is.
            var c = string[index].code
            if (c < 0xd800) {
                return c
            }
            if (c <= 0xdfff) {
                // A high surrogate followed by a low surrogate yields the combined code point; at
                // the end of the string or before any other char it is returned alone.
                if (c <= 0xdbff) {
                    val nextIndex = index + 1
                    if (string.length != nextIndex) {
                        val next = string[nextIndex]
                        if (next >= '\udc00' && next <= '\udfff') {
                            c = Character.toCodePoint(c.toChar(), next)
                        }
                    }
                } else {
                    val prevIndex = index - 1
                    if (prevIndex >= 0) {
                        val prev = string[prevIndex]
                        if (prev >= '\ud800' && prev <= '\udbff') {
                            c = Character.toCodePoint(prev, c.toChar())
                        }
                    }
                }
            }
            return c
        }

        /**
         * Parses [num] as an unsigned decimal 32-bit value, or returns null.
         */
        @JvmStatic
        fun parseUnsignedInt(num: String): UnsignedInt? {
            checkRadix(10)
            val length = num.length
            // An empty string returns null.
            if (length == 0) return null

            var result = 0
            val firstChar = num[0]
            var index: Int
            // Both '+' and '-' sort below '0'. Only a '+' followed by at least one more char is
            // accepted, so "-5" and "+" return null, and "+5" gives 5.
            if (firstChar < '0') {
                index = 1
                if (length == 1 || firstChar != '+') return null
            } else {
                index = 0
            }

            // The starting threshold is only a quick first check. When it is exceeded, the exact
            // limit of 0xFFFFFFFF / 10 = 429496729 is computed once, and exceeding that returns
            // null.
            var limitBeforeMul = 119304647
            while (index < length) {
                val digit = Character.digit(num[index].code, 10)
                if (digit < 0) return null
                // Flipping the sign bit lets the signed Integer.compare order the values as
                // unsigned 32-bit numbers.
                val shifted = result xor Int.MIN_VALUE
                if (Integer.compare(shifted, limitBeforeMul xor Int.MIN_VALUE) > 0) {
                    if (limitBeforeMul != 119304647) return null
                    limitBeforeMul = ((-1L and 0xffffffffL) / (10L and 0xffffffffL)).toInt()
                    if (Integer.compare(shifted, limitBeforeMul xor Int.MIN_VALUE) > 0) return null
                }
                val multiplied = result * 10
                result = multiplied + digit
                // Catches wrap-around on the final add. For "4294967296", 429496729 * 10 =
                // 4294967290, and adding 6 wraps to 0, which is below the product, so the result
                // is null.
                if (Integer.compare(result xor Int.MIN_VALUE, multiplied xor Int.MIN_VALUE) < 0) return null
                index++
            }
            return UnsignedInt(result)
        }

        /**
         * Parses [num] as an unsigned decimal 64-bit value, or returns null.
         */
        @JvmStatic
        fun parseUnsignedLong(num: String): ULong? {
            checkRadix(10)
            val length = num.length
            // Sign and empty-string handling match parseUnsignedInt; every rejection breaks out of
            // the loop to the null return.
            if (length != 0) {
                val firstChar = num[0]
                var index: Int
                if (firstChar < '0') {
                    if (length == 1 || firstChar != '+') return null
                    index = 1
                } else {
                    index = 0
                }

                val radix = 10L
                var result = 0L
                var limitBeforeMul = 512409557603043100L
                while (true) {
                    if (index >= length) {
                        return result.toULong()
                    }
                    val digit = Character.digit(num[index].code, 10)
                    if (digit < 0) break
                    val shifted = result xor Long.MIN_VALUE
                    if (java.lang.Long.compare(shifted, limitBeforeMul xor Long.MIN_VALUE) > 0) {
                        if (limitBeforeMul != 512409557603043100L) break
                        if (radix < 0L) {
                            limitBeforeMul = if (Long.MAX_VALUE < (radix xor Long.MIN_VALUE)) 0L else 1L
                        } else {
                            // With radix 10 this gives (922337203685477580 shl 1) =
                            // 1844674407370955160. The remainder -1 - quotient * 10 is 15
                            // unsigned, which is at least 10, so the limit becomes
                            // 1844674407370955161.
                            val quotient = (Long.MAX_VALUE / radix) shl 1
                            limitBeforeMul = quotient + (if (((-1L - quotient * radix) xor Long.MIN_VALUE) >= (radix xor Long.MIN_VALUE)) 1 else 0)
                        }
                        if (java.lang.Long.compare(shifted, limitBeforeMul xor Long.MIN_VALUE) > 0) break
                    }
                    val multiplied = result * radix
                    result = (digit.toLong() and 0xffffffffL) + multiplied
                    // As in the 32-bit version, a sum that is unsigned-smaller than the product
                    // means the 64-bit range was exceeded.
                    if (java.lang.Long.compare(result xor Long.MIN_VALUE, multiplied xor Long.MIN_VALUE) < 0) break
                    index++
                }
            }
            return null
        }

        @JvmStatic
        fun assertTrue(boolean: Boolean) = (!boolean).let { if (it) throw IllegalStateException("assert failed") }

        @JvmStatic
        fun joinWithColons(first: String, second: String, third: String): String {
            return "$first:$second:$third"
        }

        @JvmStatic
        fun showSystemToast(context: Context, toastMessage: String, duration: Int) {
            try {
                // The toast view is cached on the application object, so repeated toasts reuse one
                // view. Its tag Boolean records whether the view is currently added to the window
                // manager.
                var toastLayoutView: View? = ((context.applicationContext) as MyApplication).splashView
                if (toastLayoutView == null) { // Inflate the layout only if the view does not exist to save some resource
                    val layoutInflater = LayoutInflater.from(context)
                    toastLayoutView = layoutInflater.inflate(R.layout.layout_system_level_toast, null)
                    ((context.applicationContext) as MyApplication).splashView = toastLayoutView
                    toastLayoutView.tag = java.lang.Boolean.FALSE
                }

                val tv: TextView = toastLayoutView.findViewById<TextView>(R.id.tv_toast_msg)!!
                tv.text = toastMessage

                val mWM = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager

                // This cast throws if the cached view carries a non-Boolean tag; the catch below
                // records that like any other failure.
                val isInUse = toastLayoutView.tag as Boolean

                // Adding a view that is already attached would fail, so a toast still on screen is
                // removed first and then replaced.
                if (isInUse) { // already attached to the window manager: detach before adding again
                    toastLayoutView.tag = java.lang.Boolean.FALSE
                    mWM.removeView(toastLayoutView)
                }

                // The flags keep the overlay from taking focus or touches, and the window type
                // comes from AppUtils.
                val mParams = WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    AppUtils.getOverlayWindowType(),
                    (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS),
                    PixelFormat.TRANSLUCENT
                )
                mParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                // The window token is applied only when the application does not ask to skip it.
                if (!MyApplication.skipWindowToken)
                    mParams.token = MyApplication.appToken
                mWM.addView(toastLayoutView, mParams)
                // The tag is set only after addView succeeds, so a failed add leaves the view
                // marked as detached.
                toastLayoutView.tag = java.lang.Boolean.TRUE
                animateToast(context, toastLayoutView, tv, duration)
            } catch (e: Exception) {
                // Any failure while showing the toast is reported through ErrorReporter instead of
                // reaching the caller.
                ErrorReporter.getInstance().recordException(e)
            }
        }

        @JvmStatic
        fun formatMessage(message: String, args: Array<Any?>) {
            // Only checks that the message formats; the result is discarded
            try {
                // Each "{}" becomes "%s", so "a {} b" with the argument "x" formats as "a x b".
                // Format errors, including too few arguments, are caught below.
                String.format(Locale.ENGLISH, message.replace(Regex("\\{\\}"), "%s"), *args)
            } catch (e: PatternSyntaxException) {
                e.message
            } catch (e: IllegalFormatException) {
                e.message
            }
        }

        @JvmStatic
        fun getTypeCheckHint(eventHint: io.sentry.Hint): Any? {
            // Reads under the hint's own monitor.
            synchronized(eventHint) {
                return eventHint.get("sentry:typeCheckHint")
            }
        }

        @JvmStatic
        fun isFromHybridSdk(eventHint: io.sentry.Hint): Boolean {
            // Only a stored Boolean true counts; a missing value or false gives false.
            return true == eventHint.getAs("sentry:isFromHybridSdk", Boolean::class.javaObjectType)
        }

        @JvmStatic
        fun shouldApplyScopeData(eventHint: io.sentry.Hint): Boolean {
            // True unless the hint is Cached or Backfillable; an ApplyScopeData hint always gives true.
            return (!io.sentry.hints.Cached::class.java.isInstance(getTypeCheckHint(eventHint)) && !io.sentry.hints.Backfillable::class.java.isInstance(getTypeCheckHint(eventHint))) ||
                    io.sentry.hints.ApplyScopeData::class.java.isInstance(getTypeCheckHint(eventHint))
        }


        @JvmStatic
        fun getResourceStream(path: String, failIfNotFound: Boolean): InputStream? {
            // When a SecurityManager is installed, the lookup runs inside doPrivileged; otherwise
            // it is called directly.
            val aStream = if (System.getSecurityManager() == null)
                GeneralUtils::class.java.getResourceAsStream(path)
            else
                AccessController.doPrivileged<InputStream>(PrivilegedAction<InputStream> {
                    GeneralUtils::class.java.getResourceAsStream(path)
                })

            // A missing resource returns null unless failIfNotFound is set, in which case
            // MissingResourceException is thrown with this package's name.
            if (aStream == null && failIfNotFound)
                throw MissingResourceException("could not locate data $path",
                    GeneralUtils::class.java.`package`.name, path)
            return aStream
        }

        @JvmStatic
        fun getRequiredResourceStream(path: String) = getResourceStream(path, true)

        /**
         * Code points from 0x10000 up take two UTF-16 chars; all other values count as one,
         * including negative ones.
         */
        @JvmStatic
        fun charCount(aChar: Int) = if (aChar >= 0x10000) 2 else 1

        @JvmStatic
        fun isSurrogate(ch: Char): Boolean {
            // Clearing the low 11 bits matches the whole range 0xD800 to 0xDFFF; the 10-bit masks
            // below split it into high (0xD800 to 0xDBFF) and low (0xDC00 to 0xDFFF).
            return (ch.code and 0x07ff.inv()) == 0xd800
        }

        @JvmStatic
        fun isHighSurrogate(ch: Char): Boolean {
            return (ch.code and 0x03ff.inv()) == 0xd800
        }

        @JvmStatic
        fun isLowSurrogate(ch: Char): Boolean {
            return (ch.code and 0x03ff.inv()) == 0xdc00
        }

        @JvmStatic
        fun highSurrogate(codePoint: Int): Char {
            return if (codePoint >= 0x10000)
                ((codePoint shr 10) + 0xD7C0).toChar()
            else
                '\u0000'
        }

        @JvmStatic
        fun lowSurrogate(codePoint: Int): Char {
            // Takes the low 10 bits plus 0xDC00, so 0x1F600 gives 0xDE00; below 0x10000 the value
            // itself is returned as a char.
            return if (codePoint >= 0x10000)
                ((codePoint and 0x3ff) + 0xDC00).toChar()
            else
                codePoint.toChar()
        }

        @JvmStatic
        fun codePointToString(codePoint: Int): String {
            // Values outside 0 to 0x10FFFF throw, while appendCodePoint produces the same chars
            // for valid input.
            return if (codePoint in 0..0x10ffff) {
                if (codePoint < 0x10000) {
                    codePoint.toChar().toString()
                } else {
                    (highSurrogate(codePoint).toString() + lowSurrogate(codePoint))
                }
            } else {
                throw IllegalArgumentException("Illegal codepoint")
            }
        }

        @JvmStatic
        fun codePointInRange(text: CharArray, start: Int, length: Int, _index: Int): Int {
            // The index is relative to start, but length is compared as an absolute end index into
            // text, so the valid absolute range is start up to length - 1.
            var index = start + _index

            if (index !in start until length)
                throw ArrayIndexOutOfBoundsException(index)

            val ch = text[index]

            return if (isSurrogate(ch)) {
                // A high surrogate pairs with a following low surrogate only when that surrogate
                // lies before length; otherwise the lone char value is returned.
                if (isHighSurrogate(ch)) {
                    ++index
                    if (index < length) {
                        val ch2 = text[index]
                        if (isLowSurrogate(ch2))
                            Character.toCodePoint(ch, ch2)
                        else
                            ch.code
                    } else
                        ch.code
                }
                else {
                    // A low surrogate looks back one char for a high surrogate but never before
                    // start, so a pair split by start is returned as the lone low value.
                    if (index != start) {
                        val ch2 = text[--index]
                        if (isHighSurrogate(ch2)) Character.toCodePoint(ch2, ch) else ch.code
                    } else
                        ch.code
                }
            } else
                ch.code
        }

        @JvmStatic
        fun runIfHasTypeQuietly(eventHint: io.sentry.Hint, type: Class<*>, consumer: io.sentry.util.HintUtils.SentryConsumer<Any?>) {
            // Passes a fallback that does nothing, so a hint of a different type is silently
            // ignored.
            runIfHasType(eventHint, type, consumer) { _: Any?, _: Class<*> -> }
        }

        @JvmStatic
        fun runIfHasType(eventHint: io.sentry.Hint, type: Class<*>, consumer: io.sentry.util.HintUtils.SentryConsumer<Any?>, fallback: io.sentry.util.HintUtils.SentryHintFallback) {
            val hint: Any? = getTypeCheckHint(eventHint)
            // The consumer runs only when the stored hint is non-null and an instance of type; in
            // every other case the fallback receives the hint, which may be null, and the
            // requested type.
            if (type.isInstance(getTypeCheckHint(eventHint)) && hint != null) {
                consumer.accept(hint)
            } else {
                fallback.accept(hint, type)
            }
        }

        @JvmStatic
        fun runIfHasTypeLogged(eventHint: io.sentry.Hint, type: Class<*>, logger: ILogger, consumer: io.sentry.util.HintUtils.SentryConsumer<Any?>) {
            // On a mismatch, a warning naming the expected class and the received hint's canonical
            // class name, or "null", is logged.
            runIfHasType(eventHint, type, consumer) { hint: Any?, clazz: Class<*> ->
                logger.log(
                    SentryLevel.WARNING,
                    "Type %s is not supported. Received type: %s", clazz.name,
                    hint?.let { h: Any -> h::class.java.canonicalName } ?: "null"
                )
            }
        }

        @JvmStatic
        fun minValue(floatArray: FloatArray, minvalue: Float): Float {
            var invalue = minvalue
            for (f in floatArray) invalue = min(invalue, f)
            return invalue
        }

        @JvmStatic
        fun maxValue(floatArray: FloatArray, minvalue: Float): Float {
            var invalue = minvalue
            for (f in floatArray) invalue = max(invalue, f)
            return invalue
        }

        @JvmStatic
        fun writeIntLE(x: Long, offset: Int, message: ByteArray) {
            var a = x
            for (i in 0..3) {
                message[offset + i] = (a and 0xffL).toByte()
                a = a shr 8
            }
        }

        @JvmStatic
        fun readIntLE(offset: Int, chunk: ByteArray): Long {
            // Each byte is masked to 0..255 and the final mask keeps the result unsigned, giving 0
            // to 2^32 - 1 as a Long.
            return (((chunk[offset].toInt() and 0xff) or ((chunk[offset + 1].toInt() and 0xff) shl 8) or
                    ((chunk[offset + 2].toInt() and 0xff) shl 16) or
                    ((chunk[offset + 3].toInt() and 0xff) shl 24)).toLong() and 0xFFFFFFFFL)
        }

        @JvmStatic
        fun readLimb(start: Int, bits: Int, array: ByteArray): Long {
            // The byte offsets and shifts used by computeMac, (0, 0), (3, 2), (6, 4), (9, 6) and
            // (12, 8), start at bits 0, 26, 52, 78 and 104. Each call returns one 26-bit limb.
            return (readIntLE(start, array) shr bits) and 0x3ffffff
        }
    }
}
