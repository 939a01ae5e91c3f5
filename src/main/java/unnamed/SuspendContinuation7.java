/*
 * Continuation frame for a suspending collect step of SharedFlowBase, holding its locals and
 * resume point across suspensions. On resume it stores the result, sets the top bit of label and
 * re-enters collectStep with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation7 extends ContinuationImpl {
    public SharedFlowBase self;
    public Dispatcher dispatcher;
    public FlowCollector caller;
    public Parity cursor;
    public Object result;
    public int label;

    public final SharedFlowBase flow;

    public SuspendContinuation7(SharedFlowBase flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the frame as resumed, so collectStep can tell a resumption
        // from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return SharedFlowBase.collectStep(this.flow, null, this);
    }
}
