/*
 * Single-slot claim: tryClaim succeeds only while the state is null and then stores NONE_SYMBOL,
 * so later claims fail until releaseWaiters resets the state to null. releaseWaiters always
 * returns BufferWriter.EMPTY_CONTINUATIONS.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SingleShotState extends ClaimableNode {
   public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SingleShotState.class, Object.class, "_state$volatile");
   // Accessed by name through STATE_UPDATER
   private volatile Object _state$volatile;

   @Override
   public boolean tryClaim(ClaimToken token) {
      if (STATE_UPDATER.get(this) != null) {
         return false;
      }
      STATE_UPDATER.set(this, Preconditions2.NONE_SYMBOL);
      return true;
   }

   @Override
   public Continuation2[] releaseWaiters(ClaimToken token) {
      STATE_UPDATER.set(this, null);
      return BufferWriter.EMPTY_CONTINUATIONS;
   }
}
