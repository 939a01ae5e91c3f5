/*
 * Suspend lambda base that records its arity for getArity and, while no completion is attached,
 * renders itself through LambdaRenderer instead of the continuation's own toString.
 */
package unnamed;

public abstract class BaseSuspendLambda extends BaseContinuation implements ArityFunction {
    private final int arity;

    public BaseSuspendLambda(int arity, Continuation2 continuation) {
        super(continuation);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        String rendered;
        if (getCompletion() == null) {
            rendered = LambdaRenderer.renderLambdaToString(this);
        } else {
            rendered = super.toString();
        }
        return rendered;
    }
}
