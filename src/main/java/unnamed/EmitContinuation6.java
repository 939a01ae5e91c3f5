package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * {@link ContinuationImpl} 的子类，表示挂起在 {@link EventFlow#emit} 调用处的续体。
 */
public final class EmitContinuation6 extends ContinuationImpl {

    /**
     * 恢复时再次调用其 emit 的对象。
     */
    public final EventFlow flow;

    /**
     * 最近一次恢复时传入的结果。
     */
    public Object result;

    /**
     * 状态标签，最高位表示已从挂起处恢复。
     */
    public int label;

    /**
     * @param flow       恢复时再次调用其 emit 的对象。
     * @param completion 外层续体。
     */
    public EmitContinuation6(EventFlow flow, Continuation2 completion) {
        super(completion);
        this.flow = flow;
    }

    /**
     * 保存结果、标记恢复，并再次调用 emit。
     *
     * @param result 恢复时传入的结果。
     * @return emit 的返回值。
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Or-ing in Integer.MIN_VALUE sets only the top bit and keeps the lower label bits.
        this.label |= Integer.MIN_VALUE;
        // emit receives null as its value and this object as its continuation, so it resumes from
        // the saved label rather than starting fresh.
        return this.flow.emit(null, this);
    }
}
