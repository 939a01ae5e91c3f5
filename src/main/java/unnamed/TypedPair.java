/*
 * Pairs a TypeTag with a BitmapMemoryCache2 in two final fields, with no equality or hashing of
 * its own.
 */
package unnamed;

public final class TypedPair {
   public final TypeTag first;
   public final BitmapMemoryCache2 second;

   public TypedPair(TypeTag first, BitmapMemoryCache2 second) {
      this.first = first;
      this.second = second;
   }
}
