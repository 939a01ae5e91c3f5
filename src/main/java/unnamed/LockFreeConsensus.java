/*
 * One-shot lock-free decision: the first proposal stored decides the result for every later and
 * concurrent call to perform. perform asks the subclass to propose only while the shared field
 * still holds NO_DECISION, then tries to install that proposal with compare-and-set; a thread that
 * loses takes the stored value instead. Every caller, winner or loser, then runs onDecided with
 * the agreed decision.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LockFreeConsensus extends OperationDescriptor {
    public static final AtomicReferenceFieldUpdater CONSENSUS;
    /**
     * Holds NO_DECISION until a proposal wins, and is written only through CONSENSUS.
     */
    private volatile Object _consensus$volatile;

    static {
        CONSENSUS = AtomicReferenceFieldUpdater.newUpdater(LockFreeConsensus.class, Object.class, "_consensus$volatile");
    }

    public LockFreeConsensus() {
        this._consensus$volatile = ConcurrentSymbols.NO_DECISION;
    }

    @Override
    public final Object perform(Object affected) {
        Object decision = LockFreeConsensus.CONSENSUS.get(this);
        if(decision == ConcurrentSymbols.NO_DECISION) {
            // Several threads can reach propose at once, so a proposal may be computed and then
            // dropped.
            Object proposal = this.propose(affected);
            // Read again after proposing, because another thread may have decided while propose
            // was running.
            Object current = LockFreeConsensus.CONSENSUS.get(this);
            if(current == ConcurrentSymbols.NO_DECISION) {
                // only the first proposal is stored; later callers take the stored one
                while(true) {
                    if(LockFreeConsensus.CONSENSUS.compareAndSet(this, ConcurrentSymbols.NO_DECISION, proposal)) {
                        current = proposal;
                        break;
                    }
                    // The compare-and-set fails only when the field no longer holds NO_DECISION,
                    // so this read normally returns the winning value and ends the loop.
                    current = LockFreeConsensus.CONSENSUS.get(this);
                    if(current != ConcurrentSymbols.NO_DECISION) {
                        break;
                    }
                }
            }
            decision = current;
        }
        this.onDecided(affected, decision);
        return decision;
    }

    public abstract void onDecided(Object affected, Object decision);

    public abstract FormattedMessage propose(Object affected);
}
