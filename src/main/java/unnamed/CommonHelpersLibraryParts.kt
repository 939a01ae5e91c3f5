package unnamed

/**
 * Library part of CommonHelpers (Material's corner-treatment factory, merged into the app's helper class by the
 * shrinker), moved here verbatim; nothing in the app calls it, and it stays out of the build.
 */
object CommonHelpersLibraryParts {
        /**
         * Any mode other than 1 gives DefaultCodec.
         */
        fun createForMode(mode: Int): MiscUtils {
            return when (mode) {
                0 -> DefaultCodec()
                1 -> ArcPathFactory()
                else -> DefaultCodec()
            }
        }
}
