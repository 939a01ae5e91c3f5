/*
 * Key whose equality and hash both delegate to a FlagHolder created with false, so two keys match
 * exactly when their holders are equal.
 */
package unnamed;

public final class WrapperKey extends BaseKey {
   public final FlagHolder innerValue;

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         return other instanceof WrapperKey ? ((WrapperKey) other).innerValue.equals(this.innerValue) : false;
      }
   }

   @Override
   public final int hashCode() {
      return this.innerValue.hashCode();
   }

   public WrapperKey() {
      this.innerValue = new FlagHolder(false);
   }
}
