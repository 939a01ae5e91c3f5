/*
 * Serializable holder of three final values that compares, hashes and prints by content, allowing
 * null in any position.
 */
package unnamed;

import java.io.Serializable;

public final class Triple implements Serializable {
   public final Object first;
   public final Object second;
   public final Object third;

   public Triple(Object first, Object second, Object third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public final boolean equals(Object other) {
      // The same reference is equal at once. A null or non-Triple argument fails the instanceof
      // check and returns false.
      if (this != other) {
         if (!(other instanceof Triple)) {
            return false;
         }

         Triple triple = (Triple)other;
         if (!Preconditions2.areEqual(this.first, triple.first)) {
            return false;
         }

         if (!Preconditions2.areEqual(this.second, triple.second)) {
            return false;
         }

         if (!Preconditions2.areEqual(this.third, triple.third)) {
            return false;
         }
      }

      return true;
   }

   /**
    * The hash is (h1 * 31 + h2) * 31 + h3, with null counted as 0. Example: hashes 1, 2 and 3 give
    * (31 + 2) * 31 + 3 = 1026.
    */
   public final int hashCode() {
      Object value = this.first;
      int result;
      if (value == null) {
         result = 0;
      } else {
         result = value.hashCode();
      }

      result *= 31;
      value = this.second;
      int secondHash;
      if (value == null) {
         secondHash = 0;
      } else {
         secondHash = value.hashCode();
      }

      result = (result + secondHash) * 31;
      value = this.third;
      int thirdHash = 0;
      if (value != null) {
         thirdHash = value.hashCode();
      }

      return result + thirdHash;
   }

   /**
    * Prints as "(a, b, c)", with a null part shown as the text null.
    */
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append('(');
      builder.append(this.first);
      builder.append(", ");
      builder.append(this.second);
      builder.append(", ");
      builder.append(this.third);
      builder.append(')');
      return builder.toString();
   }
}
