/*
 * Holds a string helper that capitalizes the first character and a fixed map from Kotlin classes,
 * including primitive and primitive-array types, to objects.
 */
package unnamed

import java.util.Locale
import kotlin.reflect.KClass

abstract class TypeMappings {
    companion object {
        fun capitalize(str: String): String {
            val len = str.length
            // An empty string is returned unchanged.
            if (len > 0) {
                val sb = StringBuilder()
                val initialVal = str[0]
                var baseCapLetters: String
                if (Character.isLowerCase(initialVal)) {
                    // Uppercasing may give several characters, e.g. 'ß' becomes "SS", which is
                    // kept as "Ss" with its tail lowercased.
                    baseCapLetters = initialVal.toString().uppercase(Locale.ROOT)
                    if (baseCapLetters.length > 1) {
                        // U+0149 keeps its full uppercase form
                        if (initialVal != 329.toChar()) {
                            val lowercase = baseCapLetters.substring(1).lowercase(Locale.ROOT)
                            baseCapLetters = baseCapLetters[0].toString() + lowercase
                        }
                    } else baseCapLetters = Character.toTitleCase(initialVal).toString()
                } else {
                    // A first character that is not lowercase, such as a digit or a capital, is
                    // left as it is.
                    baseCapLetters = initialVal.toString()
                }
                sb.append(baseCapLetters).append(str.substring(1))
                return sb.toString()
            }
            return str
        }

        /**
         * Keys are KClass values, so lookups must use Kotlin classes such as Int::class rather
         * than Java class objects; mapOf keeps this order when iterated.
         */
        val typeMap: Map<KClass<*>, Any> = mapOf(
            String::class to wm4,
            Char::class to c20,
            CharArray::class to s10,
            Double::class to bw0,
            DoubleArray::class to wv0,
            Float::class to le1,
            FloatArray::class to ke1,
            Long::class to pi2,
            LongArray::class to fi2,
            zz4::class to d05,
            a05::class to c05,
            Int::class to k02,
            IntArray::class to d02,
            qz4::class to uz4,
            rz4::class to tz4,
            Short::class to jc4,
            ShortArray::class to ic4,
            o05::class to s05,
            p05::class to r05,
            Byte::class to gx,
            ByteArray::class to ww,
            sy4::class to xy4,
            uy4::class to wy4,
            Boolean::class to bu,
            BooleanArray::class to au,
            m15::class to q15,
            Void::class to v63,
            hy0::class to jy0,
        )
    }
}
