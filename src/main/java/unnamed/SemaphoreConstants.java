/*
 * Tuning values and state markers for a coroutine semaphore: spin cycles and segment size come
 * from Navigator2.getSystemInt with 100 and 16 as defaults, and four separate FormattedMessage
 * markers are named after their states.
 */
package unnamed;

public abstract class SemaphoreConstants {
   public static final int MAX_SPIN_CYCLES;
   public static final FormattedMessage PERMIT;
   public static final int SEGMENT_SIZE;
   public static final FormattedMessage TAKEN;
   public static final FormattedMessage BROKEN;
   public static final FormattedMessage CANCELLED;

   static {
      MAX_SPIN_CYCLES = Navigator2.getSystemInt("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);
      PERMIT = new FormattedMessage("PERMIT", 5);
      TAKEN = new FormattedMessage("TAKEN", 5);
      BROKEN = new FormattedMessage("BROKEN", 5);
      CANCELLED = new FormattedMessage("CANCELLED", 5);
      SEGMENT_SIZE = Navigator2.getSystemInt("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);
   }
}
