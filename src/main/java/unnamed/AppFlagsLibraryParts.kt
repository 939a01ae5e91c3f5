/*
 * Defines an abstract value reader whose byte, short, int and long reads are left to subclasses
 * while the untyped reads fail, plus companion helpers that escape byte strings, load binary
 * collation data and look up methods reflectively. A deserializer given to readObject calls back
 * into the same reader, and readMessage and withOptions also return it, so one object carries all
 * reading state. loadCollationData reads an index header of section offsets and then walks the
 * sections strictly in stream order, filling a CharTableReader owned by settings or inheriting
 * each missing section from the base data. It ends by either keeping the shared default config or
 * writing into a copy. getReflectedMethod depends on reflectHandle being set first and returns
 * null until it is.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyProperties
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.ibm.icu.util.ICUException
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.InputStream
import java.lang.reflect.Method
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.SecureRandom
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import javax.crypto.AEADBadTagException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.security.auth.x500.X500Principal
import kotlinx.serialization.SerializationException
import lanmevia.mb32.MainPage
import lanmevia.mb32.R
import lanmevia.mb32.utils.MixerBoxUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * Library-internal members that R8 merged into AppFlags (a serialization value reader, ICU
 * collation data loading, protobuf byte escaping, reflection handles), moved here as they stood
 * so AppFlags holds the app's video-site playlist import and content encryption keys.
 *
 * A reader whose indexed overloads ignore descriptor and index and call the plain reads. Untyped
 * reads all end in failUntyped.
 */
abstract class AppFlagsLibraryParts : ValueReader, ValueAccessor {
    override fun readBoolean(): Boolean = true

    /**
     * Subclasses supply the four integer reads; the indexed byte, short, int and long overloads
     * all funnel into these, so they are the reads a concrete reader has to implement.
     */
    abstract override fun readByte(): Byte

    abstract override fun readShort(): Short

    abstract override fun readInt(): Int

    abstract override fun readLong(): Long

    /**
     * Open, so a subclass may throw something else; the untyped reads below and the indexed float,
     * double, char and string overloads end here unless overridden, naming the runtime class in
     * the SerializationException.
     */
    open fun failUntyped(): Nothing =
        throw SerializationException("${this::class} can't retrieve untyped values")

    /**
     * Float, double, string, char and enum reads are not supported by this reader and throw unless
     * a subclass overrides them.
     */
    override fun readFloat(): Float = failUntyped()

    override fun readDouble(): Double = failUntyped()

    override fun readBooleanFlag(): Boolean = failUntyped()

    override fun readString(): String = failUntyped()

    override fun readChar(): Char = failUntyped()

    override fun readEnum(enumDescriptor: SerialDescriptor): Int = failUntyped()

    override fun readByte(
        descriptor: FieldDescriptor,
        index: Int
    ): Byte = readByte()

    override fun readBoolean(
        descriptor: FieldDescriptor,
        index: Int
    ): Boolean = readBooleanFlag()

    override fun readShort(
        descriptor: FieldDescriptor,
        index: Int
    ): Short = readShort()

    override fun readInt(
        descriptor: SerialDescriptor, index: Int): Int = readInt()

    override fun readLong(
        descriptor: FieldDescriptor,
        index: Int
    ): Long = readLong()

    override fun readFloat(
        descriptor: FieldDescriptor,
        index: Int
    ): Float = readFloat()

    override fun readDouble(
        descriptor: FieldDescriptor,
        index: Int
    ): Double = readDouble()

    override fun readChar(
        descriptor: FieldDescriptor,
        index: Int
    ): Char = readChar()

    override fun readString(
        descriptor: SerialDescriptor,
        index: Int
    ): String = readString()

    /**
     * previousValue is dropped, so an element read here is always decoded fresh and never merged
     * into an earlier value.
     */
    override fun readObject(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: Deserializer,
        previousValue: Any?
    ): Any? = readObject(deserializer)

    /**
     * The deserializer is handed this reader and pulls its values through the read methods above,
     * so a nested object is decoded by the same instance.
     */
    override fun readObject(deserializer: Deserializer): Any? =
        deserializer.deserialize(this)

    /**
     * Returning this means structured reads share one reader and its state; nothing is pushed or
     * popped per message.
     */
    override fun readMessage(descriptor: SerialDescriptor): ValueAccessor = this

    /**
     * Switches to a reader for the element descriptor at the given index.
     */
    override fun readReference(
        descriptor: FieldDescriptor,
        index: Int
    ): ValueReader {
        // Because withOptions returns this, the element descriptor is looked up but the reader
        // stays the same unless a subclass overrides withOptions.
        return withOptions(descriptor.getElementDescriptor(index))
    }

    override fun withOptions(descriptor: SerialDescriptor): ValueReader = this

    /**
     * reset, close and initialize do nothing here; a subclass that keeps state needs to override
     * them to clear or prepare it.
     */
    override fun reset() {}

    override fun close() {}

    override fun initialize(descriptor: SerialDescriptor) {}

    companion object {
        var dataMap: HashMap<*, *>? = null

        /**
         * Read by getReflectedMethod; while it is null that method returns null instead of looking
         * anything up.
         */
        var reflectHandle: ReflectionHost? = null

        var firstReflectedMethod: Method? = null
        var secondReflectedMethod: Method? = null
        var thirdReflectedMethod: Method? = null
        var fourthReflectedMethod: Method? = null
        var fifthReflectedMethod: Method? = null
        var sixthReflectedMethod: Method? = null

        /**
         * Passed with ucolMagic to readIcuData when collation data is loaded.
         */
        val defaultOptions = DefaultFlag(null)

        val ucolMagic = byteArrayOf(85, 67, 111, 108)

        val emptyTokens = arrayOf<Serializer>()

        /**
         * Escapes the bytes as a quoted text literal, using octal escapes for non-printable bytes.
         */
        fun quoteAndEscape(input: ByteString2): String {
            // Bytes are read through the wrapper's source, cast back to ByteString2 on each
            // access; the builder is sized to the byte count, the least output length since every
            // byte yields at least one char.
            val wrapper = DispatchWrapper(input, 1)
            val builder = StringBuilder((wrapper.source as ByteString2).size())
            var i = 0
            while (i < (wrapper.source as ByteString2).size()) {
                val b = (wrapper.source as ByteString2).byteAt(i)
                // Quotes and the backslash get a backslash prefix and bytes 7 to 13 get their
                // C-style letter escapes, so input bytes 65, 10 produce A followed by a backslash
                // and n.
                when (b.toInt()) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        // Bytes are signed, so values 128 to 255 arrive negative, fail this range
                        // test and take the octal path.
                        if (b >= 32 && b <= 126) {
                            builder.append(b.toInt().toChar())
                        } else {
                            builder.append('\\')
                            // Three octal digits come from the top two bits, the middle three and
                            // the low three; the masks drop the sign extension, so byte 0xFF (-1)
                            // gives 3, 7, 7, written \377, and byte 1 gives \001.
                            builder.append(((b.toInt() ushr 6 and 3) + 48).toChar())
                            builder.append(((b.toInt() ushr 3 and 7) + 48).toChar())
                            builder.append(((b.toInt() and 7) + 48).toChar())
                        }
                    }
                }
                i++
            }
            return builder.toString()
        }

        /**
         * Reads binary collation data into the given settings, using the base data when present.
         */
        fun loadCollationData(
            base: LayoutSettings?,
            stream: InputStream,
            settings: LayoutSettings
        ) {
            val inputStream = BufferedInputStream(stream)
            // The header is read and stored on settings first, because the version comparison
            // below reads settings.insets.version.
            settings.insets = AppUtilsLibraryParts.readIcuData(inputStream, ucolMagic, defaultOptions)
            if (base != null) {
                // Combines the top two bits of byte 1 with byte 2 shifted left by four; for
                // example byte 2 = 9 and byte 1 = 0x40 give 1 or 144 = 145. The base's result and
                // the tailoring's result are compared and any difference is rejected.
                val rootVersion =
                    (base.insets.version shr 8 and 0xff shr 6) or ((base.insets.version shr 16 and 0xff) shl 4)
                val baseVersion =
                    (settings.insets.version shr 8 and 0xff shr 6) or ((settings.insets.version shr 16 and 0xff) shl 4)
                if (rootVersion != baseVersion)
                    throw ICUException("Tailoring UCA version differs from base data UCA version")
            }
            val dis = DataInputStream(inputStream)
            // The first int is the count of index ints, itself included; fewer than two means even
            // the options word in offsets[1] is missing.
            val index = dis.readInt()
            if (index < 2)
                throw ICUException("not enough indexes")

            val offsets = IntArray(20)
            offsets[0] = index
            var i = 1
            // Up to 20 indexes are kept; slots the data does not supply become -1, so a section
            // bounded by two such slots has length 0 and is skipped, and a missing offsets[4]
            // reads as no Jamo start.
            while (i < index && i < 20) {
                offsets[i] = dis.readInt()
                ++i
            }
            while (i < 20)
                offsets[i++] = -1

            // Indexes beyond the 20 used here are skipped, four bytes each, so the stream is
            // positioned at the first section.
            if (index > 20)
                dis.skipBytes((index - 20) * 4)

            // Non-null only when base data is given; it becomes the parent of the new tables and
            // the source for any section the tailoring leaves out.
            val baseCodesPerm: CharTableReader? = base?.primaryBehavior

            // Reorder codes
            var codesLength = offsets[6] - offsets[5]
            val reorderCodes: IntArray
            // Each section's length is the difference of neighbouring offsets; whole ints are read
            // and the remainder skipped, e.g. 10 bytes give two codes and a skip of 2. Reordering
            // is refused for data without a base.
            if (codesLength >= 4) {
                if (baseCodesPerm == null)
                    throw ICUException("Collation base data must not reorder scripts")
                reorderCodes = IntArray(codesLength / 4)
                for (i2 in reorderCodes.indices)
                    reorderCodes[i2] = dis.readInt()
                codesLength = codesLength and 3
            } else {
                reorderCodes = IntArray(0)
            }
            dis.skipBytes(codesLength)

            // Reorder table
            var tableLength = offsets[7] - offsets[6]
            var rtb: ByteArray? = null
            // A stored reorder table is exactly 256 bytes and only allowed alongside reorder
            // codes; when codes exist without it, a table is built near the end of this method.
            if (tableLength >= 256) {
                if (reorderCodes.isEmpty())
                    throw ICUException("Reordering table without reordering codes")
                rtb = ByteArray(256)
                dis.readFully(rtb)
                tableLength -= 256
            }
            dis.skipBytes(tableLength)
            // The top byte of offsets[1] must match the base's mask, which is the same masked
            // value stored on the new table below.
            if (baseCodesPerm != null && baseCodesPerm.mask != (offsets[1].toLong() and 0xff000000L))
                throw ICUException("Tailoring numeric primary weight differs from base data")

            // Mappings trie
            var mappingsLength = offsets[8] - offsets[7]
            val permutation: CharTableReader?
            if (mappingsLength >= 8) {
                // A mappings section of at least 8 bytes means the tailoring has its own trie; the
                // CharTableReader is created once and reused, becomes primaryBehavior and keeps
                // the base one as parent.
                if (settings.secondaryBehavior == null)
                    settings.secondaryBehavior =
                        CharTableReader(LoggerFactory.getInstance().impl)
                permutation = settings.secondaryBehavior!!
                settings.primaryBehavior = permutation
                permutation.parent = baseCodesPerm
                permutation.mask = offsets[1].toLong() and 0xff000000L
                val breader = TrieReader.read(dis) as CharMapper
                permutation.charMapper = breader
                // Bytes used by the trie are 16 header bytes plus 2 per index unit and 4 per data
                // unit; e.g. indexLength 100 and dataLength 50 use 416 bytes, and a 420-byte
                // section leaves 4 to skip.
                val ad = breader.header.indexLength * 2 + 16
                val mc = breader.dataLength * 4 + ad
                if (mc > mappingsLength)
                    throw ICUException("Not enough bytes for the mappings trie")
                mappingsLength -= mc
            } else {
                // Without its own trie the loaded data falls back to the base tables entirely and
                // permutation stays null, so most later sections throw if they are present.
                if (baseCodesPerm == null)
                    throw ICUException("Missing collation data mappings")
                settings.primaryBehavior = baseCodesPerm
                permutation = null
            }
            dis.skipBytes(mappingsLength)

            // The sections between offsets[8] and offsets[9], offsets[10] and offsets[11], and
            // offsets[18] and offsets[19] are not used here and are skipped whole.
            dis.skipBytes(offsets[9] - offsets[8])

            // 64-bit collation elements
            var cesLength = offsets[10] - offsets[9]
            // Collation elements are 8-byte longs; a trailing partial long is skipped.
            if (cesLength >= 8) {
                if (permutation == null)
                    throw ICUException("Tailored ces without tailored trie")
                val count = cesLength / 8
                permutation.ranges = LongArray(count)
                for (i2 in 0 until count)
                    permutation.ranges[i2] = dis.readLong()
                cesLength = cesLength and 7
            }
            dis.skipBytes(cesLength)

            dis.skipBytes(offsets[11] - offsets[10])

            // 32-bit collation elements
            var ce32sLength = offsets[12] - offsets[11]
            // The 32-bit elements must be read before the Jamo step, which copies out of this
            // array.
            if (ce32sLength >= 4) {
                if (permutation == null)
                    throw ICUException("Tailored ce32s without tailored trie")
                val count = ce32sLength / 4
                permutation.remap = IntArray(count)
                for (i2 in 0 until count)
                    permutation.remap[i2] = dis.readInt()
                ce32sLength = ce32sLength and 3
            }
            dis.skipBytes(ce32sLength)

            val jamoStart = offsets[4]
            // A non-negative offsets[4] is an index into the just-read ce32s array, from which 67
            // consecutive values are copied; otherwise a tailored table shares the base's array.
            if (jamoStart >= 0) {
                val ce32s = permutation?.remap
                if (permutation == null || ce32s == null)
                    throw ICUException("JamoCE32sStart index into non-existent ce32s[]")
                permutation.index = IntArray(67)
                System.arraycopy(ce32s, jamoStart, permutation.index, 0, 67)
            } else if (permutation != null) {
                if (baseCodesPerm == null)
                    throw ICUException("Missing Jamo CE32s for Hangul processing")
                permutation.index = baseCodesPerm.index
            }

            // Root elements
            var rootLength = offsets[13] - offsets[12]
            // Root elements are unsigned 32-bit values widened to longs; more than four are
            // required because entries 3 and 4 are checked against fixed values right after
            // reading.
            if (rootLength >= 4) {
                val elements = rootLength / 4
                if (permutation == null)
                    throw ICUException("Root elements but no mappings")
                if (elements <= 4)
                    throw ICUException("Root elements array too short")
                permutation.setBits = LongArray(elements)
                for (i2 in 0 until elements)
                    permutation.setBits[i2] = dis.readInt().toLong() and 0xffffffffL
                val rootElements = permutation.setBits
                if (rootElements[3] != 83887360L)
                    throw ICUException("Common sec/ter weights in base data differ from the hardcoded value")
                if (rootElements[4] ushr 24 < 69L)
                    throw ICUException("[fixed last secondary common byte] is too low")
                rootLength = rootLength and 3
            }
            dis.skipBytes(rootLength)

            // Contexts
            var contextsLength = offsets[14] - offsets[13]
            // Contexts are read as UTF-16 chars, two bytes each, into one string; an odd final
            // byte is skipped.
            if (contextsLength >= 2) {
                if (permutation == null)
                    throw ICUException("Tailored contexts without tailored trie")
                val s = contextsLength / 2
                val rs = StringBuilder(s)
                for (i2 in 0 until s)
                    rs.append(dis.readChar())
                permutation.text = rs.toString()
                contextsLength = contextsLength and 1
            }
            dis.skipBytes(contextsLength)

            // Unsafe-backward set
            var unsafeLength = offsets[15] - offsets[14]
            // With no base, the set starts from the trail surrogates and gains code points whose
            // trie value exceeds 0xff; with a base, it starts as a copy of the base set with its
            // cached lookup structures cleared. Either way settings.decorView refers to the same
            // set object the stored ranges are then added to.
            if (unsafeLength >= 2) {
                if (permutation == null)
                    throw ICUException("Unsafe-backward-set but no mappings")
                val unsafeBwSet = if (baseCodesPerm == null) {
                    val bwSet = CharSet(0xDC00, 0xDFFF)
                    settings.decorView = bwSet
                    val owner = permutation.owner
                    val iterator = owner.trie.iterator()
                    while (iterator.hasNext()) {
                        // Iteration stops at the range flagged last; for ranges outside the
                        // owner's window only the start code point is looked up, and the whole
                        // range is added when that one value exceeds 0xff.
                        val range = iterator.next() as CodeRange
                        if (range.isLast) break
                        var c = range.start
                        val end = range.end
                        val m = range.value
                        if (owner.rangeStart <= m && m < owner.rangeEnd) {
                            // Every code point of such a range is checked separately.
                            do {
                                if (owner.lookup(c) > 0xff) bwSet.add(c)
                            } while (++c <= end)
                            continue
                        }
                        if (owner.lookup(c) > 0xff) {
                            bwSet.addRange(c, end)
                        }
                    }
                    bwSet
                } else {
                    val bwSet = baseCodesPerm.unsafeSet.clone() as CharSet
                    bwSet.fastLookup = null
                    bwSet.spanCache = null
                    settings.decorView = bwSet
                    bwSet
                }
                val count = unsafeLength / 2
                val data = CharArray(count)
                for (i2 in 0 until count)
                    data[i2] = dis.readChar()
                unsafeLength = unsafeLength and 1
                // The first char holds the table length; with bit 0x8000 set the low 15 bits are
                // the length and the second char says how many units are BMP, otherwise all are
                // BMP. The count check throws before the copy if the section is shorter than
                // declared.
                var length = data[0].code
                val bmpLength: Int
                val start: Int
                if ((length and 0x8000) > 0) {
                    length = length and 0x7fff
                    if (count < length + 2)
                        throw IndexOutOfBoundsException()
                    bmpLength = data[1].code
                    start = 2
                } else {
                    if (count < length + 1)
                        throw IndexOutOfBoundsException()
                    bmpLength = length
                    start = 1
                }
                val table = CharArray(length)
                System.arraycopy(data, start, table, 0, length)
                val suppLength = length - bmpLength
                // Starts and ends alternate, so the range count is half the number of boundaries;
                // e.g. bmpLength 3 and suppLength 4 give (2 + 3 + 1) / 2 = 3 ranges: [t0, t1-1],
                // [t2, (t3<<16|t4)-1] and [t5<<16|t6, 0x10FFFF].
                val rangeCount = (suppLength / 2 + bmpLength + 1) / 2
                val u = IntArray(2)
                // Ranges are stored as BMP code units first, then as pairs of supplementary units.
                for (r in 0 until rangeCount) {
                    if (r >= 0) {
                        val pos = r * 2
                        if (pos < bmpLength) {
                            var next = pos + 1
                            u[0] = table[pos].code
                            if (next < bmpLength) {
                                // Stored ends are exclusive, hence the minus one; a start with no
                                // end runs to 1114111, the highest code point.
                                u[1] = table[next].code - 1
                            } else if (next < length) {
                                val high = table[next].code shl 16
                                next++
                                u[1] = (table[next].code or high) - 1
                            } else {
                                u[1] = 1114111
                            }
                        } else {
                            var suppPos = (pos - bmpLength) * 2
                            if (suppPos < suppLength) {
                                val suppStart = bmpLength + 0
                                val p = suppStart + suppPos
                                u[0] = table[p].code shl 16 or table[p + 1].code
                                suppPos += 2
                                if (suppPos < suppLength) {
                                    val q = suppStart + suppPos
                                    val high = table[q].code shl 16
                                    u[1] = (table[q + 1].code or high) - 1
                                } else {
                                    u[1] = 1114111
                                }
                            }
                        }
                    }
                    unsafeBwSet.addRange(u[0], u[1])
                }

                // Add each lead surrogate whose supplementary block intersects the set.
                var lead = 0xd800
                var supplementary = 0x10000
                // Each lead surrogate covers 0x400 supplementary code points starting at 0x10000;
                // e.g. 0xD801 covers 0x10400 to 0x107FF and is added if any of them is in the set.
                while (lead < 0xdc00) {
                    if (!unsafeBwSet.containsNone(supplementary, supplementary + 0x3ff)) {
                        unsafeBwSet.add(lead)
                    }
                    ++lead
                    supplementary += 0x400
                }
                // Frozen only after all additions; the same object is then shared by permutation
                // and settings.decorView.
                unsafeBwSet.freeze()
                permutation.unsafeSet = unsafeBwSet
            } else if (permutation != null) {
                if (baseCodesPerm == null)
                    throw ICUException("Missing unsafe-backward-set")
                // Without its own set a tailored table shares the base's set object; with neither,
                // the data is rejected.
                permutation.unsafeSet = baseCodesPerm.unsafeSet
            }
            dis.skipBytes(unsafeLength)

            // Fast Latin table
            var latinLength = offsets[16] - offsets[15]
            // The fast-Latin arrays are cleared first, so they stay null when the byte at bits 16
            // to 23 of offsets[1] is not 1, or when the section is absent and there is no base.
            if (permutation != null) {
                permutation.valueChars = null
                permutation.keyChars = null
                if ((offsets[1] shr 16 and 0xff) == 1) {
                    if (latinLength >= 2) {
                        val first = dis.readChar()
                        // The first char's low byte is the header length, counting itself, and its
                        // high byte is the table version, checked only after the whole section is
                        // read; the remaining chars are values, e.g. a 20-byte section with header
                        // length 4 gives 6 values.
                        val headerLength = first.code and 0xff
                        permutation.keyChars = CharArray(headerLength)
                        permutation.keyChars[0] = first
                        for (i2 in 1 until headerLength)
                            permutation.keyChars[i2] = dis.readChar()

                        val valueLength = latinLength / 2 - headerLength
                        permutation.valueChars = CharArray(valueLength)
                        for (i2 in 0 until valueLength)
                            permutation.valueChars[i2] = dis.readChar()
                        latinLength = latinLength and 1
                        if (first.code shr 8 != 1)
                            throw ICUException("Fast-Latin table version differs from version in data header")
                    } else if (baseCodesPerm != null) {
                        permutation.valueChars = baseCodesPerm.valueChars
                        permutation.keyChars = baseCodesPerm.keyChars
                    }
                }
            }
            dis.skipBytes(latinLength)

            // Script order data
            var scriptsLength = offsets[17] - offsets[16]
            // Script data is read as chars; a tailored table without this section inherits the
            // base's array, and with no base it keeps whatever array it already had.
            if (scriptsLength >= 2) {
                if (permutation == null)
                    throw ICUException("Script order data but no mappings")
                val count = scriptsLength / 2
                permutation.setData = CharArray(count)
                for (i2 in 0 until count)
                    permutation.setData[i2] = dis.readChar()
                scriptsLength = scriptsLength and 1
            } else if (permutation != null && baseCodesPerm != null) {
                permutation.setData = baseCodesPerm.setData
            }
            dis.skipBytes(scriptsLength)

            // Compressible primary lead bytes
            var compressibleLength = offsets[18] - offsets[17]
            // Exactly 256 flags are read, one boolean byte each; extra bytes in the section are
            // skipped.
            if (compressibleLength >= 256) {
                if (permutation == null)
                    throw ICUException("Data for compressible primary lead bytes but no mappings")
                permutation.flags = BooleanArray(256)
                for (i2 in 0 until 256)
                    permutation.flags[i2] = dis.readBoolean()
                compressibleLength -= 256
            } else if (permutation != null) {
                if (baseCodesPerm == null)
                    throw ICUException("Missing data for compressible primary lead bytes")
                permutation.flags = baseCodesPerm.flags
            }
            dis.skipBytes(compressibleLength)

            dis.skipBytes(offsets[19] - offsets[18])
            dis.close()

            // The Latin table is rebuilt against the shared default config into a scratch array;
            // if options, reorder codes and Latin result all match and the default has a non-zero
            // variableTop, the shared config is left untouched and no copy is made.
            val defaultConfig = settings.config.value as DefaultConfig
            // The low 16 bits of offsets[1] are the options word; its higher bits were used above
            // for the Latin check and the numeric mask.
            val options = 0xffff and offsets[1]
            val sample = CharArray(384)
            val jamoCount = BufferWriter.buildLatinTable(settings.primaryBehavior, defaultConfig, sample)
            if (options == defaultConfig.options && defaultConfig.variableTop != 0L &&
                reorderCodes.contentEquals(defaultConfig.reorderCodes) &&
                jamoCount == defaultConfig.latinOptions &&
                (jamoCount < 0 || sample.contentEquals(defaultConfig.latinTable))
            ) {
                return
            }

            // copyOnWrite gives a config this method may modify; every setting from here on goes
            // into the copy.
            val config = settings.config.copyOnWrite() as DefaultConfig
            config.options = options
            val data = settings.primaryBehavior
            // Bits 4 to 6 of options choose script code 4096 + 0..7; its entry's low byte b gives
            // variableTop ((b + 1) << 24) - 1, e.g. b = 5 gives 0x05FFFFFF, and a missing entry
            // gives 0, which is rejected.
            val cont = data.findScript(((options and 0x70) shr 4) + 4096)
            val variableTop = if (cont < 0) {
                0L
            } else {
                (((data.setData[cont].code and 0xff) + 1L) shl 24) - 1L
            }
            config.variableTop = variableTop
            if (variableTop == 0L)
                throw ICUException("The maxVariable could not be mapped to a variableTop")

            // A table is built only when codes were read but no stored table came with them;
            // baseData is non-null here because codes without a base were rejected while reading.
            if (reorderCodes.isNotEmpty() && rtb == null) {
                val table = ByteArray(256)
                val baseData = baseCodesPerm!!
                var length = reorderCodes.size
                var nextTableByte = 0
                // Bytes 0 to 2 and 255 map to themselves; every other slot starts at 0, meaning
                // unassigned, which is how duplicates are detected below.
                while (nextTableByte <= 2) {
                    table[nextTableByte] = nextTableByte.toByte()
                    nextTableByte++
                }
                table[255] = 255.toByte()
                for (i2 in nextTableByte..254)
                    table[i2] = 0

                // Scripts in the 0x1000.. range that are explicitly listed in the reorder codes
                var specialBits = 0
                for (i2 in 0 until length) {
                    val bit = reorderCodes[i2] - 4096
                    if (bit >= 0 && bit <= 31)
                        specialBits = specialBits or (1 shl bit)
                }
                // Special groups that are not listed keep their place at the front.
                var pos = 0
                // Script entries are triples of range, marker and code; the scan stops at the
                // first entry without marker 1 or with a code below 0x1000. A range char packs
                // first and last lead byte, e.g. 0x2A2C covers 0x2A to 0x2C, and each lead gets
                // the next free byte.
                while (true) {
                    val scripts = baseData.setData
                    if (scripts[pos + 1] != '\u0001') break
                    val bit = scripts[pos + 2].code - 4096
                    if (bit < 0) break
                    if ((1 shl bit and specialBits) == 0) {
                        val range = scripts[pos]
                        var lead = range.code shr 8
                        val last = range.code and 0xff
                        do {
                            table[lead] = (nextTableByte++).toByte()
                        } while (++lead <= last)
                    }
                    pos += 3
                }

                // 103 is the unknown script, -1 the default code
                var i2 = 0
                while (i2 < length) {
                    val following = i2 + 1
                    val p = reorderCodes[i2]
                    // Listed scripts take consecutive bytes in list order; codes absent from the
                    // base data are skipped, and a script whose first lead is already assigned
                    // throws.
                    if (p != 103) {
                        if (p == -1)
                            throw IllegalArgumentException("setReorderCodes(): UScript.DEFAULT together with other scripts")
                        val scriptIndex = baseData.findScript(p)
                        if (scriptIndex < 0) {
                            i2 = following
                            continue
                        }
                        val setData = baseData.setData[scriptIndex]
                        var p2 = setData.code shr 8
                        val q2 = setData.code and 0xff
                        if (table[p2] != 0.toByte()) {
                            throw IllegalArgumentException(
                                "setReorderCodes(): duplicate or equivalent script " +
                                        (if (p < 0x1000) p.toString() else "0x" + Integer.toHexString(p))
                            )
                        }
                        do {
                            table[p2] = (nextTableByte++).toByte()
                        } while (++p2 <= q2)
                        i2 = following
                        continue
                    }
                    // The scripts after the unknown script are placed at the end, backwards.
                    var high = 254
                    // Scanning from the list's end, each script's leads are filled from its last
                    // lead down with descending bytes from 254, so order inside a script stays
                    // ascending; e.g. leads 0x50 to 0x52 placed first get 252, 253, 254.
                    while (following < length) {
                        length--
                        val q = reorderCodes[length]
                        if (q == 103)
                            throw IllegalArgumentException("setReorderCodes(): duplicate UScript.UNKNOWN")
                        if (q == -1)
                            throw IllegalArgumentException("setReorderCodes(): UScript.DEFAULT together with other scripts")
                        val scriptIndex = baseData.findScript(q)
                        if (scriptIndex < 0) continue

                        val setData = baseData.setData[scriptIndex]
                        val r2 = setData.code shr 8
                        var q2 = setData.code and 0xff
                        if (table[r2] != 0.toByte()) {
                            throw IllegalArgumentException(
                                "setReorderCodes(): duplicate or equivalent script " +
                                        (if (q < 0x1000) q.toString() else "0x" + Integer.toHexString(q))
                            )
                        }
                        do {
                            table[q2] = (high--).toByte()
                        } while (--q2 >= r2)
                    }
                    break
                }
                // Slots still 0 get the remaining bytes in lead order, so groups and scripts not
                // listed follow the listed ones; slot 0 is never changed.
                for (i3 in 1..255) {
                    if (table[i3] == 0.toByte()) {
                        table[i3] = nextTableByte.toByte()
                        nextTableByte++
                    }
                }
                config.reorderTable = table
                config.reorderCodes = reorderCodes
            } else {
                // The stored table is used as read, together with the codes; when no codes were
                // read this table is null.
                config.reorderTable = rtb
                config.reorderCodes = reorderCodes
            }
            // The Latin table is rebuilt into the copied config's own array with its final options
            // and reordering.
            config.latinOptions =
                BufferWriter.buildLatinTable(settings.primaryBehavior, config, config.latinTable)
        }

        /**
         * Looks up a public method, inherited ones included, on the runtime class of
         * reflectHandle; getMethod throws NoSuchMethodException when none matches rather than
         * returning null.
         */
        fun getReflectedMethod(str: String, vararg classes: Class<*>): Method? {
            val obj = reflectHandle ?: return null

            val clazz = obj::class.java
            return clazz.getMethod(str, *classes)
        }
    }
}
