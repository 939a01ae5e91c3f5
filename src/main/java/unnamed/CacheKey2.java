/*
 * Value key built from width, height, density and an italic flag. equals and hashCode read the
 * same four fields, so keys that are equal also hash alike.
 */
package unnamed;

public final class CacheKey2 {
   public int width;
   public int height;
   public int density;
   public boolean italic;

   @Override
   public final int hashCode() {
      // FNV-style hash, width and height are mixed in byte by byte
      int hash = FnvHash.mix(FnvHash.mix(FnvHash.mix(-2128831035, this.width & 255), this.width >> 8 & 255), this.width >> 16);
      // Density is mixed in as a whole int through mixInt, and the italic flag as 0 or 1, after
      // the three parts of the height.
      return FnvHash.mix(FnvHash.mixInt(FnvHash.mix(FnvHash.mix(FnvHash.mix(hash, this.height & 255), this.height >> 8 & 255), this.height >> 16), this.density), this.italic ? 1 : 0);
   }

   @Override
   public final boolean equals(Object other) {
      // Comparing the exact class, rather than using instanceof, makes null and every other type
      // return false.
      if (other != null && other.getClass().equals(CacheKey2.class)) {
         CacheKey2 key = (CacheKey2)other;
         if (this.width == key.width && this.height == key.height && this.density == key.density && this.italic == key.italic) {
            return true;
         }
      }

      return false;
   }
}
