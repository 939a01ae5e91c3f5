/*
 * Checks the leading bytes of a cached source to decide whether it should get an
 * AnimatedImageMapper, and returns null for any other content. Three header families are tried in
 * order, each compared against MagicBytes constants at fixed offsets. The third family is only
 * considered on SDK 30 and higher. Any failure while reading is rethrown unchanged through
 * sneakyThrow.
 */
package unnamed;

import android.os.Build;

import okio.BufferedSource;

public final class FormatDetectorFactory
implements ValueFactory {
   /**
    * Always true from the no-argument constructor, and passed to every mapper this factory
    * creates.
    */
   public final boolean useMediaSniffing;

   public FormatDetectorFactory() {
      this.useMediaSniffing = true;
   }

   @Override
   public final Mapper create(NamedCacheKey cacheKey, RequestOptions2 options) {
      try {
         BufferedSource bufferedSource = cacheKey.source.bufferedSource();
         // The first family matches either of two signatures at offset 0.
         boolean matches = bufferedSource.rangeEquals(0L, MagicBytes.SIGNATURE) || bufferedSource.rangeEquals(0L, MagicBytes.SIGNATURE_ALT);
         if (matches) {
            return new AnimatedImageMapper(cacheKey.source, options, this.useMediaSniffing);
         }
         // The second family needs a container header at 0 and a format tag at 8, then an extended
         // chunk at 12 and the 0x02 bit set in byte 20.
         if (bufferedSource.rangeEquals(0L, MagicBytes.CONTAINER_HEADER) && bufferedSource.rangeEquals(8L, MagicBytes.CONTAINER_FORMAT)) {
            matches = true;
         } else {
            matches = false;
         }
         // request(21) buffers bytes 0 to 20 before getByte(20), so a shorter source fails the
         // check instead of throwing.
         if (matches && bufferedSource.rangeEquals(12L, MagicBytes.EXTENDED_CHUNK) && bufferedSource.request(21L) && (bufferedSource.getBuffer().getByte(20L) & 2) > 0) {
            matches = true;
         } else {
            matches = false;
         }
         if (matches) {
            return new AnimatedImageMapper(cacheKey.source, options, this.useMediaSniffing);
         }
         // The third family needs a box marker at offset 4 followed by one of three brands at
         // offset 8.
         if (Build.VERSION.SDK_INT >= 30 && bufferedSource.rangeEquals(4L, MagicBytes.FILE_TYPE_BOX) && (bufferedSource.rangeEquals(8L, MagicBytes.BRAND_PRIMARY) || bufferedSource.rangeEquals(8L, MagicBytes.BRAND_SECONDARY) || bufferedSource.rangeEquals(8L, MagicBytes.BRAND_TERTIARY))) {
            matches = true;
         } else {
            matches = false;
         }
         if (matches) {
            return new AnimatedImageMapper(cacheKey.source, options, this.useMediaSniffing);
         }
         return null;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * All instances are equal and share one hash, since the only field is always true from the
    * constructor.
    */
   @Override
   public final boolean equals(Object object) {
      return object instanceof FormatDetectorFactory;
   }

   @Override
   public final int hashCode() {
      return FormatDetectorFactory.class.hashCode();
   }

   // Rethrows checked exceptions from the source without wrapping them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
