/*
 * Immutable value that pairs a numeric id with a transport context and an event record, compared
 * and hashed by all three. The constructor rejects a null transportContext with a
 * NullPointerException that names it. event is not checked, although equals and hashCode call
 * methods on it.
 */
package unnamed;

public final class PersistedEvent {
   public final long id;
   public final TransportContextBase transportContext;
   public final EventRecord event;

   public PersistedEvent(long id, TransportContextBase transportContext, EventRecord event) {
      this.id = id;
      if (transportContext == null) {
         throw new NullPointerException("Null transportContext");
      } else {
         this.transportContext = transportContext;
         this.event = event;
      }
   }

   @Override
   public final String toString() {
      return "PersistedEvent{id=" + this.id + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof PersistedEvent)) {
         return false;
      } else {
         PersistedEvent that = (PersistedEvent)o;
         return this.id == that.id && this.transportContext.equals(that.transportContext) && this.event.equals(that.event);
      }
   }

   @Override
   public final int hashCode() {
      int h = 1;
      h *= 1000003;
      // The long id is folded by XORing its high 32 bits into the low ones, so an id of 7
      // contributes 7.
      h ^= (int)(this.id ^ this.id >>> 32);
      h *= 1000003;
      h ^= this.transportContext.hashCode();
      h *= 1000003;
      return h ^ this.event.hashCode();
   }
}
