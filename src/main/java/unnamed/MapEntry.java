/*
 * Map entry with a Comparable key and a mutable value, owned by a cf4 map; entries sort by key
 * alone. equals and hashCode follow the Map.Entry contract: two entries are equal when key and
 * value both match null-safely against any Map.Entry, and the hash is the key hash XOR the value
 * hash. setValue calls the owner's c() before replacing the value and returns the previous value.
 */
package unnamed;

import java.util.Map;

public final class MapEntry implements Map.Entry, Comparable {
   public final Comparable key;
   public final cf4 map;
   public Object value;

   public MapEntry(cf4 map, Comparable key, Object value) {
      this.map = map;
      this.key = key;
      this.value = value;
   }

   @Override
   public final int compareTo(Object other) {
      // The cast means comparing with a non-MapEntry throws ClassCastException, and a null key
      // here throws NullPointerException.
      return this.key.compareTo(((MapEntry)other).key);
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (other == this) {
         return true;
      } else if (!(other instanceof Map.Entry)) {
         return false;
      } else {
         Map.Entry entry = (Map.Entry)other;
         Comparable key = this.key;
         Object otherKey = entry.getKey();
         boolean keysEqual;
         // Two null keys count as equal, and a null key never equals a non-null one.
         if (key == null) {
            if (otherKey != null) {
               keysEqual = false;
            } else {
               keysEqual = true;
            }
         } else {
            keysEqual = key.equals(otherKey);
         }

         if (!keysEqual) {
            return false;
         } else {
            Object value = this.value;
            Object otherValue = entry.getValue();
            boolean valuesEqual;
            // Values are compared with the same null-safe rule as keys.
            if (value == null) {
               if (otherValue != null) {
                  valuesEqual = false;
               } else {
                  valuesEqual = true;
               }
            } else {
               valuesEqual = value.equals(otherValue);
            }

            if (!valuesEqual) {
               result = false;
            }

            return result;
         }
      }
   }

   @Override
   public final Object getKey() {
      return this.key;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final int hashCode() {
      Comparable key = this.key;
      int keyHash;
      if (key == null) {
         keyHash = 0;
      } else {
         keyHash = key.hashCode();
      }

      Object value = this.value;
      int valueHash;
      if (value == null) {
         valueHash = 0;
      } else {
         valueHash = value.hashCode();
      }

      // Example: a key hash of 6 with a null value gives 6 ^ 0 = 6, so it matches any Map.Entry
      // that is equal to this one.
      return keyHash ^ valueHash;
   }

   @Override
   public final Object setValue(Object value) {
      // The owner's c() runs first, so if it throws, the old value stays in place.
      this.map.c();
      Object previous = this.value;
      this.value = value;
      return previous;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.key);
      builder.append("=");
      builder.append(this.value);
      return builder.toString();
   }
}
