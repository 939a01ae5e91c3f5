/*
 * Value pair of a user agent and a list of dates, compared and hashed on both fields. The
 * constructor rejects a null userAgent with NullPointerException and stores the given list as
 * passed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class HeartBeatResult {
   public final String userAgent;
   public final List usedDates;

   public HeartBeatResult(String userAgent, ArrayList usedDates) {
      if (userAgent != null) {
         this.userAgent = userAgent;
         this.usedDates = usedDates;
      } else {
         throw new NullPointerException("Null userAgent");
      }
   }

   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof HeartBeatResult) {
         HeartBeatResult result = (HeartBeatResult)other;
         return this.userAgent.equals(result.userAgent) && this.usedDates.equals(result.usedDates);
      } else {
         return false;
      }
   }

   public final int hashCode() {
      // XORs the userAgent hash with 1000003, multiplies by 1000003, then XORs in the list's hash,
      // so the result depends on both fields, as equals does.
      return ((this.userAgent.hashCode() ^ 1000003) * 1000003) ^ this.usedDates.hashCode();
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("HeartBeatResult{userAgent=");
      builder.append(this.userAgent);
      builder.append(", usedDates=");
      builder.append(this.usedDates);
      builder.append("}");
      return builder.toString();
   }
}
