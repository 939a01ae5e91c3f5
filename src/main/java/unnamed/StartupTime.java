/*
 * Immutable value holding three long readings, with equals, hashCode and toString over all three.
 */
package unnamed;

public final class StartupTime {
   public final long epochMillis;
   public final long elapsedRealtime;
   public final long uptimeMillis;

   public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
      this.epochMillis = epochMillis;
      this.elapsedRealtime = elapsedRealtime;
      this.uptimeMillis = uptimeMillis;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else {
         if (o instanceof StartupTime) {
            StartupTime other = (StartupTime)o;
            // Equal only when all three longs match exactly.
            if (other.epochMillis == this.epochMillis && other.elapsedRealtime == this.elapsedRealtime && other.uptimeMillis == this.uptimeMillis) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      long epochMillis = this.epochMillis;
      long elapsedRealtime = this.elapsedRealtime;
      long uptimeMillis = this.uptimeMillis;
      // Each long is folded to an int by XOR of its high and low halves, giving e, r and u. The
      // result is ((e ^ 1000003) * 1000003 ^ r) * 1000003 ^ u, so equal values get equal hashes.
      return (int)(uptimeMillis >>> 32 ^ uptimeMillis) ^ (((int)(epochMillis ^ epochMillis >>> 32) ^ 1000003) * 1000003 ^ (int)(elapsedRealtime ^ elapsedRealtime >>> 32)) * 1000003;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("StartupTime{epochMillis=");
      builder.append(this.epochMillis);
      builder.append(", elapsedRealtime=");
      builder.append(this.elapsedRealtime);
      builder.append(", uptimeMillis=");
      builder.append(this.uptimeMillis);
      builder.append("}");
      return builder.toString();
   }
}
