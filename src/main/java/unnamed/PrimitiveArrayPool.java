/*
 * Describes one primitive array type for an array pool: kind 0 means byte arrays and any other
 * value means int arrays. It reports the size of one element in bytes, which is 1 for byte and 4
 * for int. It also gives an array's length, creates arrays of a given length and supplies a log
 * tag.
 */
package unnamed;

public final class PrimitiveArrayPool implements CountableAdapterItem {
   public final int kind;

   public PrimitiveArrayPool(int kind) {
      this.kind = kind;
   }

   @Override
   public final int getItemCount() {
      switch(this.kind) {
         case 0:
            return 1;
         default:
            return 4;
      }
   }

   @Override
   public final int indexOfItem(Object array) {
      // Returns the array's length, not an index. The cast throws ClassCastException when the
      // array does not match the kind.
      switch(this.kind) {
         case 0:
            return ((byte[])array).length;
         default:
            return ((int[])array).length;
      }
   }

   @Override
   public final Object newArray(int length) {
      switch(this.kind) {
         case 0:
            return new byte[length];
         default:
            return new int[length];
      }
   }

   @Override
   public final String getTag() {
      switch(this.kind) {
         case 0:
            return "ByteArrayPool";
         default:
            return "IntegerArrayPool";
      }
   }
}
